package com.eltera.freewifi.impl;

/**
 * Has no members; it serves only as the outer name for the WifiExt$ enums.
 */
public class WifiExt
{
}
