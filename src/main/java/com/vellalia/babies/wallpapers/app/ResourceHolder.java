/*
 * Declares a final public class that has no fields, constructors or methods of its own.
 */
package com.vellalia.babies.wallpapers.app;

public final class ResourceHolder {
}
