/*
 * Applies the name-length check to foreign keys, with the limit read from option maxFkNameLength.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.rdb.ForeignKey;

public class CheckNameOfFk extends CheckName{
    
    public static final String OPTION_PROPERTY = "maxFkNameLength" ;
    
    public void visit(ForeignKey fk) {
        check(fk, OPTION_PROPERTY);
    }

}
