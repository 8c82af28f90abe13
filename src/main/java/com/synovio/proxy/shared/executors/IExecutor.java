/*
 * Sends a T and returns a raw U; it may throw any exception, which callers must handle.
 */
package com.synovio.proxy.shared.executors;

public interface IExecutor<T, U> {
    U execute(T data) throws Exception;
}
