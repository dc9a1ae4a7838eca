/*
 * Lets OGNL evaluation read and write Velocity context variables. A property name starting with
 * the velocity_ header has that header stripped and is looked up in, or stored to, the Velocity
 * context given to the constructor. Any other name falls through to plain map access in
 * MapPropertyAccessor.
 */
package org.selralio.joey.gen.core;

import java.util.Map;

import ognl.MapPropertyAccessor;
import ognl.OgnlException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.context.Context;

/**
 * OGNLをVelocityのコンテキストにアクセスさせるためのPropertyAccessorで
 * ある。<br>
 * velocity_<VELOCITY-VARIABLE>なる形の名前はこのPropertyAccessorでVelocityの<br>
 * コンテキストから解決し、それ以外の名前はマップとしての解決に委ねる。
 * 
 *
 */
public class VelocityOgnlAccessor extends MapPropertyAccessor {

    /** Velocityのコンテキスト */
    private final Context context;

    /** ロガー */
    static final Log log = LogFactory.getLog(VelocityOgnlAccessor.class);

    /**
     * コンストラクタ
     * 
     * @param context 依存オブジェクト：Velocityのコンテキスト
     */
    public VelocityOgnlAccessor(Context context) {
        super();
        this.context = context;
    }

    /**
     * @see ognl.MapPropertyAccessor#getProperty(java.util.Map, java.lang.Object,
     * java.lang.Object)
     */
    public Object getProperty(Map ognlContext, Object target, Object name)
            throws OgnlException {
        // With a velocity_ name the Velocity context is the only source, so a missing key yields
        // null and never falls back to the map.
        String key = toKey(name);
        if(key != null){
            log.debug(new StringBuffer("key '").append(key)
                .append("' found in velocity context.").toString());
            return context.get(key);
        }
        return super.getProperty(ognlContext, target, name);
    }

    /**
     * @see ognl.PropertyAccessor#setProperty(java.util.Map, java.lang.Object,
     * java.lang.Object, java.lang.Object)
     */
    public void setProperty(Map ognlContext, Object target, Object name, Object value)
      throws OgnlException
    {
      String key = toKey(name);
      if(key != null){
        // The value goes to the Velocity context under the stripped key, and then also to the
        // target map through the parent under the full prefixed name.
        context.put(key, value);
      }
      super.setProperty(ognlContext, target, name, value);
    }

    private static final String toKey(Object name){
      if(name == null){
        return null;
      }
      String key = name.toString();
      if(! key.startsWith(VelocityOgnlHelper.VELOCITY_VARIABLE_HEADER)){
        return null;
      }
      // For example, velocity_model becomes model; a null name or one without the header returns
      // null, which both callers read as not a Velocity variable.
      key = key.substring(VelocityOgnlHelper.VELOCITY_VARIABLE_HEADER.length());
      return key;
    }
  
}
