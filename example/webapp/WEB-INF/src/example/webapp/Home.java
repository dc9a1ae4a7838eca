package example.webapp;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRender;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;
import org.selralio.brownie.tapestry.util.ComponentUtils;

/**
 * The example page of the brownie components: its properties are declared in Home.page.
 */
public abstract class Home extends BasePage {

    public abstract void setSelectedRow(String row);

    /** The DirectLinkRow's listener: shows which row was clicked. */
    public void selectRow(IRequestCycle cycle) {
        // Only the first service parameter is read; String.valueOf turns a null parameter into the
        // text "null".
        setSelectedRow(String.valueOf(cycle.getServiceParameters()[0]));
    }

    /** The DirectWindowOpenLink's listener: the new window shows the pick list. */
    public void openPickList(IRequestCycle cycle) {
        cycle.activate("PickList");
    }

    public NumberFormat getAmountFormat() {
        // Groups thousands and shows no decimals: 1234567.8 shows as 1,234,568.
        return new DecimalFormat("#,##0");
    }

    public DateFormat getDateFormat() {
        // Each call makes its own instance, so no two callers share one SimpleDateFormat.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The Shell's delegate, rendered in the head before the Shell writes its stylesheets: it adds
     * the page's stylesheet asset to them.
     */
    public IRender getStylesheetAdder() {
        return new IRender() {
            public void render(IMarkupWriter writer, IRequestCycle cycle) {
                ComponentUtils.addStylesheet(Home.this, "style");
            }
        };
    }

}
