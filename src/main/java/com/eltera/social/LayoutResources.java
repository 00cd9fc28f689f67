/*
 * Makes the share board layout id available as a constant in this package.
 */
package com.eltera.social;

/**
 * Layout ids of the share part, by name.
 */
public final class LayoutResources {
    public static final int view_share_board = R.layout.view_share_board;
}
