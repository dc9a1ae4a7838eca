/*
 * Tests the query builder that turns a Select model of table aliases, fields and nested
 * expressions into SQL with ? placeholders. One test checks the exact SQL for a two-table select.
 * It then gathers the condition values in the same depth-first order as the placeholders and runs
 * the statement on the shared HSQLDB emp/dept data. The other test checks how NOT, empty and
 * nested OR groups and an unnamed alias are written. It also checks that an expression of a kind
 * the builder cannot handle is rejected.
 */
package org.selralio.brownie.core.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.selralio.brownie.core.query.exp.CompositeExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.exp.IValuedExpression;
import org.selralio.brownie.core.query.model.FieldAlias;
import org.selralio.brownie.core.query.model.Table;
import org.selralio.brownie.core.query.model.TableAlias;
import org.selralio.brownie.core.sql2.EmpDeptDatabase;

public class BasicSelectBuilderTest {

    /**
     * addField returns the table, so the fields chain; each pairs a Java type with a database
     * column name.
     */
    private final Table dept = new Table("DEPT", "Dept").addField(Integer.class, "DEPT_ID")
            .addField(String.class, "DEPT_NAME");

    private final Table emp = new Table("EMP", "Emp").addField(Integer.class, "EMP_ID")
            .addField(String.class, "EMP_NAME").addField(Integer.class, "DEPT_ID")
            .addField(Integer.class, "SALARY").addField(String.class, "ROLE");

    /**
     * Finds the column on the alias's original table, then asks the alias for its field, so the
     * result carries the alias prefix, as in e.SALARY.
     */
    private FieldAlias field(TableAlias alias, String rdbName) {
        return alias.getField(alias.getOriginal().getField(rdbName));
    }

    @Test
    public void selectOfTwoTablesBindsItsValuesAsParametersAndRunsOnHsqldb() throws Exception {
        TableAlias e = emp.alias("e");
        TableAlias d = dept.alias("d");
        Select select = new Select();
        select.getFields().add(field(d, "DEPT_NAME"));
        // Given the output name sal. The DEPT_NAME field above has none and comes out as deptName
        // in the expected SQL.
        select.getFields().add(new FieldAlias(e, emp.getField("SALARY"), "sal"));
        select.getWhere().addCompare(field(e, "DEPT_ID"), field(d, "DEPT_ID"));
        CompositeExpression or = select.getWhere().addCompo(IExpression.OR);
        or.addField(field(e, "ROLE"), "mgr");
        // The IN list becomes one placeholder per element, (?, ?, ?), so O'Neil goes in as a bound
        // value rather than as quoted text.
        or.addField(field(e, "EMP_NAME"), IExpression.IN, Arrays.asList(new String[] { "Bob", "O'Neil", "Eve" }));
        select.getWhere().addField(field(e, "SALARY"), IExpression.GREATER_EQUAL, new Integer(150));
        select.getGroupBys().add(field(d, "DEPT_NAME"));
        select.getGroupBys().add(field(e, "SALARY"));
        select.getHavings().addField(field(e, "SALARY"), IExpression.LESS, new Integer(400));
        select.getOrderBys().add(field(e, "SALARY"));

        String sql = new BasicSelectBuilder().buildSelect(select);
        assertEquals("select d.DEPT_NAME as deptName, e.SALARY as sal from DEPT d, EMP e"
                + " where e.DEPT_ID = d.DEPT_ID and (e.ROLE = ? or e.EMP_NAME in (?, ?, ?)) and e.SALARY >= ?"
                + " group by d.DEPT_NAME, e.SALARY having e.SALARY < ? order by e.SALARY", sql);
        // Values are read from where first and then from havings, matching the placeholder order:
        // mgr, Bob, O'Neil, Eve, 150, then 400.
        List values = new ArrayList();
        collectValues(select.getWhere(), values);
        collectValues(select.getHavings(), values);
        Connection connection = EmpDeptDatabase.open("query");
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            // JDBC parameters are numbered from 1, hence i + 1.
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            assertEquals("Sales,200|Dev,220|Sales,300", EmpDeptDatabase.rows(statement.executeQuery()));
        } finally {
            connection.close();
        }
    }

    /** Reads the values of the conditions depth first, one for each element of a collection. */
    private void collectValues(IExpression expression, List values) {
        if (expression instanceof CompositeExpression) {
            for (Iterator i = ((CompositeExpression) expression).iterator(); i.hasNext();) {
                collectValues((IExpression) i.next(), values);
            }
        } else if (expression instanceof IValuedExpression) {
            Object value = ((IValuedExpression) expression).getValue();
            // A collection such as the IN list adds each of its elements. Any other value, null
            // included, adds exactly one entry.
            values.addAll(value instanceof Collection ? (Collection) value : Arrays.asList(new Object[] { value }));
        }
    }

    @Test
    public void negatedAndEmptyGroupsListsAndTablesOnlyInPlainNestedGroups() {
        Select select = new Select();
        // An alias made without a name writes the table as plain EMP and qualifies its fields as
        // EMP.ROLE, as the expected SQL shows.
        TableAlias e = emp.alias();
        // An AND group with no members is left out of the SQL entirely.
        select.getWhere().addCompo(IExpression.AND);
        // The NOT group keeps its own parentheses inside the outer ones, giving (not (EMP.ROLE =
        // ?)).
        select.getWhere().addCompo(IExpression.NOT).addField(field(e, "ROLE"), "staff");
        CompositeExpression plain = new CompositeExpression(IExpression.OR);
        // An int array becomes two placeholders. The two dept.alias("d") calls still put DEPT d
        // into the from list only once.
        plain.addField(field(dept.alias("d"), "DEPT_ID"), IExpression.IN, new int[] { 1, 2 });
        // A single string with IN yields one placeholder, in (?).
        plain.addField(field(dept.alias("d"), "DEPT_NAME"), IExpression.IN, "Dev");
        select.getWhere().add(plain);

        assertEquals("select * from EMP, DEPT d where (not (EMP.ROLE = ?)) and (d.DEPT_ID in (?, ?) or d.DEPT_NAME in (?))",
                new BasicSelectBuilder().buildSelect(select));
        try {
            // This anonymous expression has only an operator and is neither a CompositeExpression
            // nor an IValuedExpression. buildExpression must reject it with
            // IllegalArgumentException.
            new BasicSelectBuilder().buildExpression(new IExpression() {
                public String getOperator() {
                    return IExpression.EQUAL;
                }
            });
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
