/*
 * An empty class with no fields or methods.
 */
package org.selralio.joey.gen.model;

public class OptionUtils {
}
