/*
 * An empty final class: it declares no fields or methods.
 */
package com.eltera.downloadprovider;

public final class ResourceStub {
}
