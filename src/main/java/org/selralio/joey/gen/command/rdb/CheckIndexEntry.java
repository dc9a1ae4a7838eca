/*
 * Checks that each index entry names a column of the table that owns its index. An empty name is
 * reported alone and ends the check.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.Table;

public class CheckIndexEntry extends RdbCommand {

    /**
     * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.IndexEntry)
     */
    public void visit(IndexEntry indexEntry) {
        if (StringUtils.isEmpty(indexEntry.getName())) {
            addError(indexEntry, "indexEntry requires name");
            return;
        }
        
        // Walks entry to index to table, so both parents must be set before this command runs.
        Index index = indexEntry.getParent();
        Table table = index.getParent();
        
        if (table.getColumns().getColumn(indexEntry.getName()) == null) {
            addError(indexEntry, "column not found");
        }
    }
}
