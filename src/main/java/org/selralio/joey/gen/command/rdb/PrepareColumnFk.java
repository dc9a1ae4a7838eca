package org.selralio.joey.gen.command.rdb;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * カラムの<br>
 * fk
 * <br>
 * 属性よりFK定義（ForeignKey）を作成する
 * 
 */
public class PrepareColumnFk extends RdbCommand {

    /**
     * Column の
     * fk
     * 属性より
     * ForeignKeyを作成する。
     * 
     * @param column
     */
    public void visit(Column column) {
        // The column's fk attribute names the target column ("TABLE.COLUMN"). If the attribute is
        // empty, no key is built. Without fkType the key is a normal one.
        ForeignKeyType foreignKeyType = StringUtils.isEmpty(column.getFkType())
                ? ForeignKeyType.NORMAL : ForeignKeyType.get(column.getFkType());
        if (foreignKeyType == null) {
            addError(column, "fkType '" + column.getFkType() + "' not found");
            return;
        }
        buildFk(column, column.getFk(), foreignKeyType);
    }

    /**
     * 外部キーのForeignKeyモデルを構築する。
     * 
     * 
     * @param column FKとなるカラム
     * @param foreignColumnName ＦＫが参照するカラムの名前
     * @param fkType FKの種類
     * @return 作成したForeignKey。作成しなかった場合はnull
     */
    private ForeignKey buildFk(Column column, String foreignColumnName,
            ForeignKeyType fkType) {
        // An EXTENDS type on a column is thrown as an exception rather than collected as an error.
        if (fkType == ForeignKeyType.EXTENDS) {
            throw new UnsupportedOperationException("fkType must be "
                    + ForeignKeyType.NORMAL.getName() + " or "
                    + ForeignKeyType.BIDIRECTION.getName());
        }

        if (StringUtils.isEmpty(foreignColumnName)) {
            return null;
        }
        Table localTable = column.getParent();

        Database db = localTable.getParent();
        // The target column is looked up across the whole database, and the key points at the
        // table that owns it.
        Column foreignColumn = db.getColumn(foreignColumnName);
        if (foreignColumn == null) {
            addError(column, "cannot find:" + foreignColumnName);
            return null;
        }

        ForeignKey foreignKey = new ForeignKey(localTable, foreignColumn.getParent()
                .getName());
        // The key takes its label and cascade from the column. It gets a single entry from this
        // column to the target.
        foreignKey.setLabel(column.getLabel());
        foreignKey.setType(fkType);
        foreignKey.setCascade(column.getFkCascade());
        
        // entry も追加
        new ForeignKeyEntry(foreignKey, column.getName(), foreignColumn.getName());

        log(foreignKey, "create FK from " + column.getFullName());

        return foreignKey;
    }

}
