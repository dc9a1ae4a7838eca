/*
 * Evaluates OGNL expressions that may hold Velocity-style variable references. The constructor
 * gives the parent a HashMap snapshot of the Velocity context's keys and values. getValue rewrites
 * each $key and ${key} into velocity_key, the form VelocityOgnlAccessor maps back to the Velocity
 * context, then evaluates through the parent.
 */
package org.selralio.joey.gen.core;

import java.util.HashMap;
import java.util.Map;

import ognl.OgnlException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.context.Context;
import org.selralio.brownie.core.lang.StringUtils;

/**
 * OGNLとVelocityの変数表記が衝突するため、Velocityの変数をOGNL向けに変換するヘルパー。
 *
 */
public class VelocityOgnlHelper extends OgnlHelper {

    /**
     * Velocityのコンテキスト。
     */
    final Context context;

    static final String VELOCITY_VARIABLE_HEADER = "velocity_";

    /**
     * コンストラクタ。
     * @param context Velocityのコンテキスト
     */
    public VelocityOgnlHelper(Context context) {
        super(toMap(context));
        this.context = context;
    }

    /**
     * Values are fetched by each key's toString form; the map is filled once here, so keys added
     * to the context later are not in it.
     */
    private static Map toMap(Context context){
        Map result = new HashMap();
        Object[] keys = context.getKeys();
        for(int i = 0; i < keys.length; i++){
            result.put(keys[i], context.get(keys[i].toString()));
        }
        return result;
    }
    final Log log = LogFactory.getLog(this.getClass());

    /**
     * $<VELOCITY-VARIABLE>なる形で書かれたVelocityのフィールドアクセス式を変換した上で
     * OGNLの解決を行う
     * @param expression OGNL式（Velocityの形式も可）
     * @see OgnlHelper
     */
    public Object getValue(String expression) throws OgnlException {
        Object[] keys = context.getKeys();
        for(int i = 0; i < keys.length; i++){
            String key = keys[i].toString();
            // Example: with context key model, $model.name becomes velocity_model.name.
            expression = StringUtils.replace(
              expression,
              new StringBuffer("$").append(key).toString(),
              new StringBuffer(VELOCITY_VARIABLE_HEADER).append(key).toString());
            // ${model} is untouched by the $model pass, because a brace follows the dollar sign,
            // so it is rewritten here to velocity_model.
            expression = StringUtils.replace(
              expression,
              new StringBuffer("${").append(key).append("}").toString(),
              new StringBuffer(VELOCITY_VARIABLE_HEADER).append(key).toString());
        }
        // A leftover ${ signals a reference that matched no context key, so the whole context is
        // dumped to the debug log.
        if(expression.indexOf("${") > -1){
            for(int i = 0; i < keys.length; i++){
                String key = keys[i].toString();
                log.debug(new StringBuffer("velocity context: ")
                  .append(key).append("=").append(context.get(key)).toString());
            }
        }
        return super.getValue(expression);
    }

}
