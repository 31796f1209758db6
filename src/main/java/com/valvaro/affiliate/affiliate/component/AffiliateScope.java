/*
 * Empty interface with no members or methods.
 */
package com.valvaro.affiliate.affiliate.component;

public interface AffiliateScope {
}
