/*
 * Collects details of up to two SIM cards into one lazily built, process-wide instance: whether
 * each is present, its ICCID, carrier name, and mobile country and network codes. getInstance
 * builds it on the first call. On API 22 and newer it reads the active subscription list. On older
 * releases, or when that list is null or empty, it falls back to readTelephony. readTelephony
 * probes hidden telephony methods by reflection, trying each candidate method name from
 * RechargeFragmentCallbacks in turn until one call completes without an exception. Fields that no
 * probe fills keep their defaults, empty strings and -1, and callers read them through the getters
 * and isDualSim.
 */
package com.zalreto.datacard.plan;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.zalreto.datacard.model.RechargeFragmentCallbacks;
import com.zalreto.datacard.reflect.ReflectionUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

public final class SimInfo {
	private boolean sim1Present;
	private boolean sim2Present;
	/**
	 * ICCIDs stay empty unless a probe sets them; isDualSim treats an empty ICCID as no card.
	 */
	private String iccId1 = "";
	private String iccId2 = "";
	private String carrierName1 = "";
	private String carrierName2 = "";
	/**
	 * -1 marks a code that was never parsed; readTelephony checks for it to decide whether to run
	 * further fallbacks.
	 */
	private int mcc1 = -1;
	private int mcc2 = -1;
	private int mnc1 = -1;
	private int mnc2 = -1;
	/**
	 * Cached result shared by every caller once getInstance has built it.
	 */
	private static SimInfo instance;

	/**
	 * Only the first call reads the device, using the Context it is given. Later calls return the
	 * cached object unchanged and ignore their Context, so later SIM changes are not picked up.
	 */
	public static SimInfo getInstance(Context c) {
		if (instance == null) {
			instance = new SimInfo();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
				readSubscriptions(c);
			}
			else {
				readTelephony(c);
			}
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private static void readSubscriptions(Context c) {
		SubscriptionManager sm = (SubscriptionManager) c.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		List<SubscriptionInfo> subinfoList = sm.getActiveSubscriptionInfoList();
		if (subinfoList != null && !subinfoList.isEmpty()) {
			SubscriptionInfo ssub1 = subinfoList.get(0);
			instance.iccId1 = String.valueOf(ssub1.getIccId());
			instance.sim1Present = true;
			instance.carrierName1 = ssub1.getDisplayName().toString();
			instance.mcc1 = ssub1.getMcc();
			instance.mnc1 = ssub1.getMnc();
			if (subinfoList.size() > 1) {
				SubscriptionInfo ssub2 = subinfoList.get(1);
				instance.iccId2 = String.valueOf(ssub2.getIccId());
				instance.sim2Present = true;
				instance.carrierName2 = ssub2.getDisplayName().toString();
				instance.mcc2 = ssub2.getMcc();
				instance.mnc2 = ssub2.getMnc();
			}
		}
		else {
			// A null or empty list gives no data, so the reflective path is tried instead.
			readTelephony(c);
		}
	}

	private static void readTelephony(Context c) {
		TelephonyManager tm;
		tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		RechargeFragmentCallbacks RgnfcbInst = RechargeFragmentCallbacks.getInstance();
		// Both ICCIDs start empty here, and the generic pass further down tests iccId1 for
		// emptiness.
		instance.iccId1 = "";
		instance.iccId2 = "";

		String manuf = Build.MANUFACTURER;
		String brand = Build.BRAND;
		if (manuf != null && brand != null) {
			// Samsung devices expose per-SIM data through MultiSimTelephonyManager
			if (manuf.toLowerCase().contains("samsung") || brand.toLowerCase().contains("samsung")) {
				// Each lookup takes, from a map held by the callbacks instance, the list of
				// candidate method names registered under the MultiSimTelephonyManager class name.
				ArrayList<String> iccIdMethods = RgnfcbInst.getIccIdMethods().get("android.telephony.MultiSimTelephonyManager");
				ArrayList<String> hasIccCardMethods = RgnfcbInst.getSimStateMethods().get("android.telephony.MultiSimTelephonyManager");
				ArrayList<String> mccMethods = RgnfcbInst.getMccMethods().get("android.telephony.MultiSimTelephonyManager");
				ArrayList<String> operatorNameMethods = RgnfcbInst.getOperatorNameMethods().get("android.telephony.MultiSimTelephonyManager");
				ArrayList<String> mncMethods = RgnfcbInst.getMncMethods().get("android.telephony.MultiSimTelephonyManager");
				ArrayList<String> simOperatorNameMethods = RgnfcbInst.getSimOperatorNameMethods().get("android.telephony.MultiSimTelephonyManager");
				Object mtm0 = null;
				Object mtm1 = null;
				Object stm1 = null;
				try {
					// Slot-0 and slot-1 managers come from the static getDefault(int); a failed
					// lookup swallows the exception and leaves the reference null.
					mtm0 = ReflectionUtils.invokeStatic("android.telephony.MultiSimTelephonyManager", "getDefault", 0, int.class);
				} catch (ClassNotFoundException e1) {
				} catch (Exception e2) {
				}
				try {
					mtm1 = ReflectionUtils.invokeStatic("android.telephony.MultiSimTelephonyManager", "getDefault", 1, int.class);
				} catch (Exception e) {
				}
				try {
					// getSecondary is called with no argument. When it yields an object, its
					// answers for slot 2 are read after mtm1's and so overwrite them.
					stm1 = ReflectionUtils.invokeStatic("android.telephony.TelephonyManager", "getSecondary", null, null);
				} catch (Exception e) {
				}
				for (String methodName: iccIdMethods) {
				}
				// Each probe loop tries names in list order and stops at the first name whose
				// whole body runs without an exception. A failure partway, such as a call on a
				// null mtm0, logs the error and moves to the next name, even if some fields were
				// already set.
				for (String methodName: hasIccCardMethods) {
					try {
						// The reflected result is compared with SIM_STATE_READY boxed as an
						// Integer, so any other state, or a non-Integer result, leaves the flag
						// false.
						instance.sim1Present= ReflectionUtils.invokeInstance(mtm0, methodName, null, null).equals(TelephonyManager.SIM_STATE_READY);
						if (null != mtm1) {
							instance.sim2Present= ReflectionUtils.invokeInstance(mtm1, methodName, null, null).equals(TelephonyManager.SIM_STATE_READY);
						}
						if (null != stm1) {
							instance.sim2Present= ReflectionUtils.invokeInstance(stm1, methodName, 1, int.class).equals(TelephonyManager.SIM_STATE_READY);
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				for (String methodName: simOperatorNameMethods) {
					try {
						instance.carrierName1= (String) ReflectionUtils.invokeInstance(mtm0, methodName, null, null);
						if (null != mtm1) {
							instance.carrierName2= (String) ReflectionUtils.invokeInstance(mtm1, methodName, null, null);
						}
						if (null != stm1) {
							instance.carrierName2= (String) ReflectionUtils.invokeInstance(stm1, methodName, 1, int.class);
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				// Operator-name methods are a fallback, used only when the SIM-operator-name
				// methods left both carrier names empty.
				if (instance.carrierName1.isEmpty() && instance.carrierName2.isEmpty()) {
					for (String methodName: operatorNameMethods) {
						try {
							instance.carrierName1= (String) ReflectionUtils.invokeInstance(mtm0, methodName, null, null);
							if (null != mtm1) {
								instance.carrierName2= (String) ReflectionUtils.invokeInstance(mtm1, methodName, null, null);
							}
							if (null != stm1) {
								instance.carrierName2= (String) ReflectionUtils.invokeInstance(stm1, methodName, 1, int.class);
							}
							break;
						} catch (Exception e) {
							ThrowableExtension.printStackTrace(e);
						}
					}
				}
				// Operator numeric: first three digits are the MCC, the rest is the MNC
				for (String methodName: mccMethods) {
					try {
						String netop0 = (String) ReflectionUtils.invokeInstance(mtm0, methodName, null, null);
						if (null != netop0 && !netop0.isEmpty()) {
							// Example: "40445" gives MCC 404 and MNC 45. A leading zero in the
							// network code is lost, so "310026" gives MNC 26. A string shorter
							// than three characters makes substring throw, and the catch then
							// moves on to the next name.
							int tmpmcc = Integer.parseInt(netop0.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop0.substring(3));
							instance.mcc1 = tmpmcc;
							instance.mnc1 = tmpmnc;
						}
						if (null != mtm1) {
							String netop1 = (String) ReflectionUtils.invokeInstance(mtm1, methodName, null, null);
							if (null != netop1 && !netop1.isEmpty()) {
								int tmpmcc = Integer.parseInt(netop1.substring(0, 3));
								int tmpmnc = Integer.parseInt(netop1.substring(3));
								instance.mcc2 = tmpmcc;
								instance.mnc2 = tmpmnc;
							}
						}
						if (null != stm1) {
							String netop1 = (String) ReflectionUtils.invokeInstance(stm1, methodName, 1, int.class);
							if (null != netop1 && !netop1.isEmpty()) {
								int tmpmcc = Integer.parseInt(netop1.substring(0, 3));
								int tmpmnc = Integer.parseInt(netop1.substring(3));
								instance.mcc2 = tmpmcc;
								instance.mnc2 = tmpmnc;
							}
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
				// MNC-method names return the same operator numeric string and are parsed the same
				// way. They are tried only when neither MCC was found by the MCC methods.
				if(instance.mcc1 == -1 && instance.mcc2 == -1){
					for (String methodName: mncMethods) {
						try {
							String netop0 = (String) ReflectionUtils.invokeInstance(mtm0, methodName, null, null);
							if (null != netop0 && !netop0.isEmpty()) {
								int tmpmcc = Integer.parseInt(netop0.substring(0, 3));
								int tmpmnc = Integer.parseInt(netop0.substring(3));
								instance.mcc1 = tmpmcc;
								instance.mnc1 = tmpmnc;
							}
							if (null != mtm1) {
								String netop1 = (String) ReflectionUtils.invokeInstance(mtm1, methodName, null, null);
								if (null != netop1 && !netop1.isEmpty()) {
									int tmpmcc = Integer.parseInt(netop1.substring(0, 3));
									int tmpmnc = Integer.parseInt(netop1.substring(3));
									instance.mcc2 = tmpmcc;
									instance.mnc2 = tmpmnc;
								}
							}
							if (null != stm1) {
								String netop1 = (String) ReflectionUtils.invokeInstance(stm1, methodName, 1, int.class);
								if (null != netop1 && !netop1.isEmpty()) {
									int tmpmcc = Integer.parseInt(netop1.substring(0, 3));
									int tmpmnc = Integer.parseInt(netop1.substring(3));
									instance.mcc2 = tmpmcc;
									instance.mnc2 = tmpmnc;
								}
							}
							break;
						} catch (Exception e) {
							ThrowableExtension.printStackTrace(e);
						}
					}
				}
			}
		}
		// Because iccId1 is reset to empty above and no step in this method assigns it, this
		// generic TelephonyManager pass runs on every call, after any Samsung pass, and can
		// overwrite its results.
		if (instance.iccId1.isEmpty() || instance.getMcc1()==-1) {
			// The same six name lists are fetched again, this time keyed by the TelephonyManager
			// class name.
			ArrayList<String> iccIdMethods = RgnfcbInst.getIccIdMethods().get("android.telephony.TelephonyManager");
			ArrayList<String> hasIccCardMethods = RgnfcbInst.getSimStateMethods().get("android.telephony.TelephonyManager");
			ArrayList<String> mccMethods = RgnfcbInst.getMccMethods().get("android.telephony.TelephonyManager");
			ArrayList<String> operatorNameMethods = RgnfcbInst.getOperatorNameMethods().get("android.telephony.TelephonyManager");
			ArrayList<String> mncMethods = RgnfcbInst.getMncMethods().get("android.telephony.TelephonyManager");
			ArrayList<String> simOperatorNameMethods = RgnfcbInst.getSimOperatorNameMethods().get("android.telephony.TelephonyManager");
			for (String methodName: iccIdMethods) {
				try {
					// invokeWithContext receives the Context together with the slot argument 1
					// passed as an int; only iccId2 is assigned in this loop.
					instance.iccId2= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c);
					break;
				} catch (ClassNotFoundException e) {
					ThrowableExtension.printStackTrace(e);
				} catch (NoSuchMethodException e) {
					ThrowableExtension.printStackTrace(e);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			// SIM 1 presence comes from the public getSimState, replacing any Samsung-path result.
			// sim2Present is reset first, so it stays false if every reflective name fails.
			instance.sim1Present = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
			instance.sim2Present=false;
			for (String methodName: hasIccCardMethods) {
				try {
					instance.sim2Present= ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c) == Integer.valueOf(TelephonyManager.SIM_STATE_READY);
					break;
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			// Slot-1 name comes from the public network operator name. Slot 2 is cleared so the
			// emptiness checks below start from a known state.
			instance.carrierName1 = tm.getNetworkOperatorName();
			instance.carrierName2 = "";
			// carrierName2 is tried in up to four ways, each only if the previous ones left it
			// empty: SIM operator name with int 1, then with long 2, then operator name with int
			// 1, then with long 2.
			for (String methodName: simOperatorNameMethods) {
				try {
					instance.carrierName2= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c);
					break;
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			if (instance.carrierName2.isEmpty()) {
				for (String methodName: simOperatorNameMethods) {
					try {
						instance.carrierName2= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 2, long.class, c);
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
			if (instance.carrierName2.isEmpty()) {
				for (String methodName: operatorNameMethods) {
					try {
						instance.carrierName2= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c);
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
			if (instance.carrierName2.isEmpty()) {
				for (String methodName: operatorNameMethods) {
					try {
						instance.carrierName2= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 2, long.class, c);
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
			try {
				// Slot-1 codes come first from the public getNetworkOperator. An empty or
				// too-short string throws inside the try and leaves the codes as they were.
				String netop10= tm.getNetworkOperator();
				int tmpmcc = Integer.parseInt(netop10.substring(0, 3));
				int tmpmnc = Integer.parseInt(netop10.substring(3));
				instance.mcc1 = tmpmcc;
				instance.mnc1 = tmpmnc;
			} catch (Exception e) {}
			// The MNC-name probes then ask for slot 0 and slot 1 as ints. A non-empty slot-0
			// answer overwrites the slot-1 codes just read from getNetworkOperator.
			for (String methodName: mncMethods) {
				try {
					String netop20 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 0, int.class, c);
					if (null != netop20 && !netop20.isEmpty()) {
						int tmpmcc = Integer.parseInt(netop20.substring(0, 3));
						int tmpmnc = Integer.parseInt(netop20.substring(3));
						instance.mcc1 = tmpmcc;
						instance.mnc1 = tmpmnc;
					}
					String netop21= (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c);
					if (null != netop21 && !netop21.isEmpty()) {
						int tmpmcc = Integer.parseInt(netop21.substring(0, 3));
						int tmpmnc = Integer.parseInt(netop21.substring(3));
						instance.mcc2 = tmpmcc;
						instance.mnc2 = tmpmnc;
					}
					break;
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			// The remaining fallbacks run only while both MCCs are still -1, each with a different
			// argument type and slot numbering. This one uses long 1 and 2.
			if (instance.mcc1 == -1 && instance.mcc2 == -1) {
				for (String methodName: mncMethods) {
					try {
						String netop20 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, long.class, c);
						if (null != netop20 && !netop20.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop20.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop20.substring(3));
							instance.mcc1 = tmpmcc;
							instance.mnc1 = tmpmnc;
						}
						String netop21 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 2, long.class, c);
						if (null != netop21 && !netop21.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop21.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop21.substring(3));
							instance.mcc2 = tmpmcc;
							instance.mnc2 = tmpmnc;
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
			// Second fallback: MCC-name methods with int slots 1 and 2, parsed into slot 1 and
			// slot 2 codes respectively.
			if (instance.mcc1 == -1 && instance.mcc2 == -1) {
				for (String methodName: mccMethods) {
					try {
						String netop20 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, int.class, c);
						if (null != netop20 && !netop20.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop20.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop20.substring(3));
							instance.mcc1 = tmpmcc;
							instance.mnc1 = tmpmnc;
						}
						String netop21 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 2, int.class, c);
						if (null != netop21 && !netop21.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop21.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop21.substring(3));
							instance.mcc2 = tmpmcc;
							instance.mnc2 = tmpmnc;
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
			// Last fallback: MCC-name methods with long slots 0 and 1. If it also finds nothing,
			// both MCCs and MNCs stay -1.
			if (instance.mcc1 == -1 && instance.mcc2 == -1) {
				for (String methodName: mccMethods) {
					try {
						String netop20 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 0, long.class, c);
						if (null != netop20 && !netop20.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop20.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop20.substring(3));
							instance.mcc1 = tmpmcc;
							instance.mnc1 = tmpmnc;
						}
						String netop21 = (String) ReflectionUtils.invokeWithContext("android.telephony.TelephonyManager", methodName, 1, long.class, c);
						if (null != netop21 && !netop21.isEmpty()) {
							int tmpmcc = Integer.parseInt(netop21.substring(0, 3));
							int tmpmnc = Integer.parseInt(netop21.substring(3));
							instance.mcc2 = tmpmcc;
							instance.mnc2 = tmpmnc;
						}
						break;
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		}
	}

	/**
	 * Returns true only when both ICCIDs are non-empty, differ ignoring case, and both presence
	 * flags are set. Example: ICCIDs "89A" and "89a" compare equal, so the result is false even
	 * with two cards ready.
	 */
	public boolean isDualSim() {
		boolean result = false;
		try {
			if (!iccId1.isEmpty() && !iccId2.isEmpty() && !iccId1.equalsIgnoreCase(iccId2)) {
				if (isSim1Present() && isSim2Present()) {
					result = true;
				}
			}
		} catch (Exception e) {
			// Any exception is logged and the method returns false.
			ThrowableExtension.printStackTrace(e);
		}
		return result;
	}

	public String getIccId1() { return iccId1; }

	public String getIccId2() { return iccId2; }

	/**
	 * Set from a SIM_STATE_READY check or from a subscription being listed; false otherwise.
	 */
	public boolean isSim1Present() { return sim1Present; }

	public boolean isSim2Present() { return sim2Present; }

	/**
	 * Empty when no probe returned a name.
	 */
	public String getCarrierName1() { return carrierName1; }

	public String getCarrierName2() { return carrierName2; }

	/**
	 * -1 when no operator numeric string could be parsed for slot 1.
	 */
	public int getMcc1() { return mcc1; }

	public int getMcc2() { return mcc2; }

	/**
	 * Parsed from the digits after the first three, so a leading zero is not kept; -1 when
	 * unknown.
	 */
	public int getMnc1() { return mnc1; }

	public int getMnc2() { return mnc2; }
}
