package example.webapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.html.BasePage;

/**
 * The sub-window of the example page: a pick list of fruits whose rows write their code and name
 * back into the opener's fields.
 */
public abstract class PickList extends BasePage {

    /** The rows: Maps with a code and a name. */
    public List getFruits() {
        List fruits = new ArrayList();
        for (int i = 0; i < Fruit.getEnumList().size(); i++) {
            Map fruit = new HashMap();
            // Codes are numbered from 1 in enum order: F1 apple, F2 banana, F3 cherry.
            fruit.put("code", "F" + (i + 1));
            // getName is the name given to Fruit's constructor.
            fruit.put("name", ((Fruit) Fruit.getEnumList().get(i)).getName());
            fruits.add(fruit);
        }
        return fruits;
    }

    /** Which opener field gets which value of a row. */
    public Map getReturnOptions() {
        // LinkedHashMap keeps code before name when the options are iterated.
        Map options = new LinkedHashMap();
        options.put("code", "pickedCode");
        options.put("name", "pickedName");
        return options;
    }

    /** The rows' listener: the script closes the window instead, so this only shows the list again. */
    public void pick(IRequestCycle cycle) {
    }
}
