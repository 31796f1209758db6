package com.zalreto.utilities.recharge;

public class RechargeRequests {
}
