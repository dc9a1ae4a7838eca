/*
 * Gives generated names to foreign keys, indexes and unique constraints whose name is empty, and
 * never touches a name already set. A name is header, separator, table name, separator, then the
 * 1-based position in the table's list of that kind. An index matching a foreign key instead takes
 * the index header, the separator and the key's name, naming the key first when needed. Headers
 * and separator are settable properties.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.Unique;

public class BasicNaming extends RdbCommand {

    /**
     * With these defaults the second foreign key of table ORDERS becomes f_ORDERS_2 and its first
     * unique constraint u_ORDERS_1.
     */
    private String separater = "_";
    private String fkHeader = "f";
    private String indexHeader = "i";
    private String uniqueHeader = "u";


    
    
    public String getFkHeader() {
        return fkHeader;
    }
    public void setFkHeader(String fkHeader) {
        this.fkHeader = fkHeader;
    }
    
    
    public String getIndexHeader() {
        return indexHeader;
    }
    public void setIndexHeader(String indexHeader) {
        this.indexHeader = indexHeader;
    }
    public String getSeparater() {
        return separater;
    }
    public void setSeparater(String separater) {
        this.separater = separater;
    }
    public String getUniqueHeader() {
        return uniqueHeader;
    }
    public void setUniqueHeader(String uniqueHeader) {
        this.uniqueHeader = uniqueHeader;
    }
    /**
     * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKey)
     */
    public void visit(ForeignKey foreignKey) {
        if (foreignKey == null) {
            return;
        }
        
        if (! StringUtils.isEmpty(foreignKey.getName())) {
            return;
        }
        
        Table table = foreignKey.getParent();
        if (table==null){
            errors.add("foreignKey has no parent table.");
            return;
        }
        // indexOf is 0-based, hence the +1. A key absent from the list gives -1 + 1 = 0.
        int index = table.getForeignKeys().indexOf(foreignKey) + 1; 
        String name = getFkHeader() + getSeparater() +
            table.getName() + getSeparater() +
            index;
        foreignKey.setName(name);
    }
    


    /**
     * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Index)
     */
    public void visit(Index index) {
        if (index==null){
            return;
        }
        
        if (!StringUtils.isEmpty(index.getName())){
            return;
        }
        
        Table table = index.getParent();
        if (table==null){
            addError(index, "index has no parent table.");
            return;
        }
        
        
        // Example: an index matching key f_ORDERS_1 is named i_f_ORDERS_1, so the two names stay
        // paired.
        ForeignKey foreignKey = table.findForeignKey(index);
        String name;
        if (foreignKey!=null){
            if (StringUtils.isEmpty(foreignKey.getName())){
                // Naming the key here makes the index name independent of whether the key or the
                // index is visited first.
                visit(foreignKey);
            }
            name = getIndexHeader() + getSeparater() +
                foreignKey.getName();  
            
        } else {
            // Numbering counts all indexes of the table, including those named from a key, so
            // positions can skip.
            int idx = table.getIndexes().indexOf(index) + 1; 
            name = getIndexHeader() + getSeparater() +
                table.getName() + getSeparater() +
                idx;  
        }


        index.setName(name);
        
        
    }
    
    
    
    

    /**
     * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Unique)
     */
    public void visit(Unique unique) {
        if (unique==null){
            return;
        }
        
        if (!StringUtils.isEmpty(unique.getName())){
            return;
        }
        
        Table table = unique.getParent();
        if (table==null){
            addError(unique, "unique has no parent table.");
            return;
        }
        
        
        // Same 1-based position rule as for foreign keys: the third unique of ORDERS becomes
        // u_ORDERS_3.
        int idx = table.getUniques().indexOf(unique) + 1; 

        String name = getUniqueHeader() + getSeparater() +
            table.getName() + getSeparater() +
            idx;
        unique.setName(name);
        
        
    }




}
