/*
 * Holds checked state per download id; the adapter reads it while binding each row.
 */
package com.eltera.downloadprovider.ui;

interface SelectionListener {
	boolean isItemChecked(long id);
	
    void setItemChecked(long id, boolean checked);
}
