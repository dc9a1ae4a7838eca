/*
 * Memoizes intercepted calls using a key made of the Method followed by the arguments, so calls
 * with equal argument lists find the same map entry through List equality.
 */
package org.selralio.brownie.seasar.aop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * 同じメソッドを等しい引数で呼んだ時、前の呼び出しの結果を返すインターセプタです。
 * 引数の無い呼び出しと、結果の無い (void や null の) 呼び出しは覚えません。
 */
public class CacheInterceptor implements MethodInterceptor {

	/** メソッドと引数のリストから結果へのマップ。 */
	private final Map cache = Collections.synchronizedMap(new HashMap());

	/**
	 * 覚えた結果があればそれを返し、無ければ呼び出して結果を覚えます。
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object[] args = invocation.getArguments();
		if (args == null || args.length == 0) {
			return invocation.proceed();
		}
		// For example, find(3, "a") gives the key [find, 3, "a"]; the extra slot in the capacity
		// holds the method.
		List key = new ArrayList(args.length + 1);
		key.add(invocation.getMethod());
		key.addAll(Arrays.asList(args));
		Object result = cache.get(key);
		// A null result is never stored, so a call that returns null runs again every time.
		if (result == null) {
			result = invocation.proceed();
			if (result != null) {
				cache.put(key, result);
			}
		}
		return result;
	}
}
