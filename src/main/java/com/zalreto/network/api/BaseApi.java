/*
 * BaseApi declares no methods, so it adds no endpoints.
 */
package com.zalreto.network.api;

public interface BaseApi {
}
