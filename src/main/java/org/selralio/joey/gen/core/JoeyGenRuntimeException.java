/*
 * Unchecked exception for generator failures; each constructor passes its message and cause
 * straight to NestableRuntimeException, so a checked exception can be wrapped and thrown from
 * methods that declare none.
 */
package org.selralio.joey.gen.core;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * Joeyジェネレータの処理中で発生する実行時例外。
 * 
 */
public class JoeyGenRuntimeException extends NestableRuntimeException {

    public JoeyGenRuntimeException() {
        super();
    }

    public JoeyGenRuntimeException(String msg) {
        super(msg);
    }

    public JoeyGenRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JoeyGenRuntimeException(Throwable cause) {
        super(cause);
    }

}
