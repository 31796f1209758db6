package com.zalreto.datacard.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The telephony method names SimInfo tries by reflection, per telephony class name, in the order
 * they are tried: the plain framework name first, then the dual-SIM vendor variant.
 */
public class RechargeFragmentCallbacks {

    private static final String TELEPHONY_MANAGER = "android.telephony.TelephonyManager";
    private static final String MULTI_SIM_TELEPHONY_MANAGER = "android.telephony.MultiSimTelephonyManager";

    private static RechargeFragmentCallbacks instance;

    private final HashMap<String, ArrayList<String>> iccIdMethods = methods("getSimSerialNumber");
    private final HashMap<String, ArrayList<String>> simStateMethods = methods("getSimState");
    private final HashMap<String, ArrayList<String>> mccMethods = methods("getSimOperator");
    private final HashMap<String, ArrayList<String>> mncMethods = methods("getNetworkOperator");
    private final HashMap<String, ArrayList<String>> operatorNameMethods = methods("getNetworkOperatorName");
    private final HashMap<String, ArrayList<String>> simOperatorNameMethods = methods("getSimOperatorName");

    public static synchronized RechargeFragmentCallbacks getInstance() {
        if (instance == null) {
            instance = new RechargeFragmentCallbacks();
        }
        return instance;
    }

    private static HashMap<String, ArrayList<String>> methods(String name) {
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        map.put(TELEPHONY_MANAGER, new ArrayList<>(Arrays.asList(name, name + "Gemini")));
        map.put(MULTI_SIM_TELEPHONY_MANAGER, new ArrayList<>(Arrays.asList(name)));
        return map;
    }

    public HashMap<String, ArrayList<String>> getIccIdMethods() {
        return iccIdMethods;
    }

    public HashMap<String, ArrayList<String>> getSimStateMethods() {
        return simStateMethods;
    }

    /** Methods returning the SIM's MCC+MNC string, e.g. "40410". */
    public HashMap<String, ArrayList<String>> getMccMethods() {
        return mccMethods;
    }

    /** Fallback: the network's MCC+MNC string. */
    public HashMap<String, ArrayList<String>> getMncMethods() {
        return mncMethods;
    }

    public HashMap<String, ArrayList<String>> getOperatorNameMethods() {
        return operatorNameMethods;
    }

    public HashMap<String, ArrayList<String>> getSimOperatorNameMethods() {
        return simOperatorNameMethods;
    }
}
