/*
 * Applies the name-length check to tables, with the limit read from option maxTableNameLength.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.rdb.Table;

public class CheckNameOfTable extends CheckName{

    public static final String OPTION_PROPERTY = "maxTableNameLength" ;

    public void visit(Table table) {
        check(table, OPTION_PROPERTY);
    }

}
