/*
 * Builds a one-column index on the parent table for each column flagged as indexed.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * カラムの<br>
 * index="on"
 * <br>
 * 属性よりINDEX定義（Index）を作成する
 * 
 */
public class PrepareColumnIndex extends RdbCommand {

    /**
     * Column の
     * index
     * 属性より
     * Indexを作成する。
     * 
     * @param column
     */
    public void visit(Column column) {
        if (!column.isIndexed()) {
            return;
        }
        
        Table table = column.getParent();
        Index index = new Index(table);
        // The entry carries the column's name, which is the name CheckIndexEntry looks up in the
        // index's table.
        new IndexEntry(index, column.getName());
        log(index, "create INDEX from " + column.getFullName());
    }
}
