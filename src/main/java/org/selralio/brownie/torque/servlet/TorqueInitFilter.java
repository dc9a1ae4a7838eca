/*
 * Servlet filter that initializes Torque once, in init, from the configuration file named by the
 * torque_properties init-param. Requests pass through untouched, and destroy does nothing.
 */
package org.selralio.brownie.torque.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.torque.Torque;
import org.apache.torque.TorqueException;
import org.selralio.brownie.servlet.FileNameResolver;

/**
 * init-param "torque_properties" で指定された設定ファイルで Torque を初期化する Filter。
 */
public class TorqueInitFilter implements Filter {

	public static final String CONFIG_KEY_TORQUE = "torque_properties";

	public void init(FilterConfig filterconfig) throws ServletException {
		this.initTorque(filterconfig);
	}

	protected void initTorque(FilterConfig fc) throws ServletException {
		String configTorque = fc.getInitParameter(CONFIG_KEY_TORQUE);

		ServletContext context = fc.getServletContext();
		FileNameResolver fnr = new FileNameResolver(context);
		// The configured value is first mapped to a real path through the servlet context; an
		// empty or null result falls back to the value exactly as configured.
		String torque = fnr.toRealPath(configTorque);
		if (StringUtils.isEmpty(torque)) {
			torque = configTorque;
		}

		try {
			Torque.init(torque);
			context.log("Torque was initialized");
		} catch (TorqueException e) {
			// Wrapping the Torque failure in a ServletException makes the container see this
			// filter's initialization fail.
			throw new ServletException(e);
		}
	}

	public void doFilter(ServletRequest servletrequest, ServletResponse servletresponse,
			FilterChain filterchain) throws IOException, ServletException {

		filterchain.doFilter(servletrequest, servletresponse);
	}

	public void destroy() {
	}

}
