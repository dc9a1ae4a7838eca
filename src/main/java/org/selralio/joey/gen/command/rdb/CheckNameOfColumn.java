/*
 * Applies the name-length check to columns, with the limit read from option maxColumnNameLength.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.rdb.Column;

public class CheckNameOfColumn extends CheckName{

    public static final String OPTION_PROPERTY = "maxColumnNameLength" ;
    
    public void visit(Column column) {
        check(column, OPTION_PROPERTY);
    }
    

}
