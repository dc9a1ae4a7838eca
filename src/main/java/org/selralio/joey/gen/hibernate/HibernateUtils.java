package org.selralio.joey.gen.hibernate;

/**
 * Put into the templates' context as $hibernateUtils.
 */
public class HibernateUtils {

}
