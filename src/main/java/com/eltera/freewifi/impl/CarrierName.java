/*
 * Wraps a carrier's display name; equals and hashCode both come from name, so two instances with
 * the same text are equal and hash alike.
 */
package com.eltera.freewifi.impl;

/**
 * wifi ap 运营商名称。管理{@link Carrier}
 */
public class CarrierName {
    public String name;

    public CarrierName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return (o != null) && ((o instanceof CarrierName)) && ((this == o) || (this.name.equals(((CarrierName) o).name)));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
