/*
 * Names the joey-gen property key that holds the project's base package.
 */
package org.selralio.joey.gen;

public interface JoeyOptions {

    /**
     * options of joey-gen
     */
    public static final String OPTION_BASE_PACKAGE = "joey-gen.proj.base.package";
}
