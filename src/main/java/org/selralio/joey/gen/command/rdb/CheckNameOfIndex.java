/*
 * Applies the name-length check to indexes, with the limit read from option maxIndexNameLength.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.rdb.Index;

public class CheckNameOfIndex extends CheckName{
    
    public static final String OPTION_PROPERTY = "maxIndexNameLength" ;

    public void visit(Index index) {
        check(index, OPTION_PROPERTY);
    }


}
