/*
 * Tests the sql2 builder, which writes values straight into the SQL text instead of binding them.
 * The first test checks a select with an aggregate, a schema, table aliases, a nested OR group,
 * group by, having and order by, then runs it on the HSQLDB emp/dept data. The second test checks
 * distinct, nested field lists, an index hint and how values are quoted. It also checks which
 * conditions are dropped for having no value.
 */
package org.selralio.brownie.core.sql2;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.selralio.brownie.core.sql.Operator;

public class BasicSqlBuilderTest {

    @Test
    public void selectWithJoinNestedConditionsGroupHavingAndOrderRunsOnHsqldb() throws Exception {
        Select select = new Select();
        // The arguments are table alias, column, output name and an optional function, so the
        // second field comes out as sum(e.SALARY) as total.
        select.getSelectFields().add("d", "DEPT_NAME", "dept").add("e", "SALARY", "total", "sum");
        // A null schema writes the table bare, as DEPT as d.
        select.getFromTables().add("PUBLIC", "EMP", "e").add(null, "DEPT", "d");
        // The Literal is written through its toString, unquoted. Strings are quoted with any
        // embedded quote doubled, so O'Neil becomes 'O''Neil'.
        Conditions where = select.getWhereConditions();
        where.add("e.DEPT_ID", Operator.EQUAL, new Literal("d.DEPT_ID"));
        where.addNewConditions(Operator.OR)
                .add("e.ROLE", Operator.EQUAL, "mgr")
                .add("e.EMP_NAME", Operator.IN, Arrays.asList(new String[] { "Bob", "O'Neil", "Eve" }));
        select.getGroupByFields().add("d", "DEPT_NAME", null);
        // An Integer is written as a bare number, 1.
        select.getHavingConditions().add("count(*)", Operator.GREATER, new Integer(1));
        select.getOrderByFields().add("dept");

        String sql = new BasicSqlBuilder().toSql(select);
        assertEquals("select d.DEPT_NAME as dept, sum(e.SALARY) as total from PUBLIC.EMP as e, DEPT as d"
                + " where e.DEPT_ID = d.DEPT_ID and (e.ROLE = 'mgr' or e.EMP_NAME in ('Bob', 'O''Neil', 'Eve'))"
                + " group by d.DEPT_NAME having count(*) > 1 order by dept", sql);
        Connection connection = EmpDeptDatabase.open("sql2");
        try {
            assertEquals("Dev,620|Sales,500", EmpDeptDatabase.rows(connection.createStatement().executeQuery(sql)));
        } finally {
            connection.close();
        }
    }

    @Test
    public void literalsAreInlinedAndConditionsWithoutValuesAreLeftOut() {
        Select select = new Select();
        select.setDistinct(true);
        // addNewFields starts a nested field list whose entries follow NAME after a comma. A null
        // output name writes no as clause.
        select.getSelectFields().add("NAME").addNewFields().add("t", "ID", null, "max");
        // The fourth argument becomes the index hint after the alias: T as t(INDEX IDX_T).
        select.getFromTables().add(null, "T", "t", "IDX_T");
        // Conditions below with a null value, an empty collection or an empty array are left out,
        // and a group left with nothing disappears too. Only D, E and the second OR group remain.
        Conditions where = select.getWhereConditions();
        where.add("A", Operator.EQUAL, null);
        where.add("B", Operator.IN, Collections.EMPTY_LIST);
        where.addNewConditions(Operator.OR).add("C", Operator.IN, new int[0]);
        where.add("D", Operator.IN, new int[] { 1, 2 });
        where.add("E", Operator.NOT_EQUAL, new Character('x'));
        Conditions or = where.addNewConditions(Operator.OR);
        // An iterator is read like a collection; the Long goes in unquoted as 3, next to the
        // quoted 'a'.
        or.add("F", Operator.IN, Arrays.asList(new Object[] { "a", new Long(3) }).iterator());
        or.add("G", Operator.LIKE, "it's%");
        // This AND group holds only a null comparison, so it adds nothing to the OR group.
        or.addNewConditions(Operator.AND).add("H", Operator.LESS, null);

        assertEquals("select distinct NAME, max(t.ID) from T as t(INDEX IDX_T)"
                + " where D in (1, 2) and E <> 'x' and (F in ('a', 3) or G like 'it''s%')",
                new BasicSqlBuilder().toSql(select));
        // A Select with nothing set yields an empty string, not a bare select keyword.
        assertEquals("", new BasicSqlBuilder().toSql(new Select()));
    }

    /** A value written as it is, such as a column on the right of a join. */
    private static class Literal {
        private final String text;

        Literal(String text) {
            this.text = text;
        }

        /**
         * The builder writes this text as it stands, which is how d.DEPT_ID appears unquoted in
         * the join.
         */
        public String toString() {
            return text;
        }
    }
}
