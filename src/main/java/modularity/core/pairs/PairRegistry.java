/*
 * Process-wide store of object–string pairs: callers fetch the lazily created single instance,
 * append pairs with addPairs and read them back in insertion order through getPairs.
 */
package modularity.core.pairs;

import android.support.v4.util.Pair;

import java.util.ArrayList;

public class PairRegistry {

	private static volatile PairRegistry instance;
	private ArrayList<Pair<Object, String>> pairs = new ArrayList<>();

	private PairRegistry() {
	}

	public static PairRegistry getInstance() {
		if (instance == null) {
			synchronized (PairRegistry.class) {
				if (instance == null) {
					instance = new PairRegistry();
				}
			}
		}
		return instance;
	}


	public void addPairs(Pair<Object, String>... pairs){
		for (Pair<Object, String> pair: pairs){
			this.pairs.add(pair);
		}

	}

	public ArrayList<Pair<Object, String>> getPairs(){
		// Returns the internal list itself, so callers see every later addition.
		return pairs;
	}
}
