package com.valvaro.deals_v2.model;

/**
 * Request body of the online and near-you deals landing: its sort and filter values.
 */
public class DealsLandingFilter extends DealFilter2 {
}
