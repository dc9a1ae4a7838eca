/*
 * Composite command that runs the Java model checks, built with CheckNameOfProperty as its one
 * entry.
 */
package org.selralio.joey.gen.command.java;

import org.selralio.joey.gen.model.command.CompositeCommand;

public class JavaCheckCommands extends CompositeCommand{
    public JavaCheckCommands() {
    	initCommands();
	}
    
    protected void initCommands() {
		add(new CheckNameOfProperty());
    }
}
