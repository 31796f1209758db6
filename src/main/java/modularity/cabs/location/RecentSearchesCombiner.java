/*
 * Func2 used by combineLatest in OfflineRecentSearchesFragment. It casts the two latest values to
 * List, saved places first and localities second, and returns the fragment's combined list.
 */
package modularity.cabs.location;

import rx.functions.Func2;

import java.util.List;

final class RecentSearchesCombiner implements Func2 {
  private final OfflineRecentSearchesFragment fragment;

  private RecentSearchesCombiner(OfflineRecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  @java.lang.Override public java.lang.Object call(java.lang.Object o, java.lang.Object o2) {
    return OfflineRecentSearchesFragment.combineRecentSearches(this.fragment, (List) o, (List) o2);
  }

  public static Func2 create(OfflineRecentSearchesFragment fragment) {
    return new RecentSearchesCombiner(fragment);
  }
}
