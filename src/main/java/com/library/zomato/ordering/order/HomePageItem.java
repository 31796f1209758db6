package com.library.zomato.ordering.order;

/**
 * One page of the home pager (the home keeps a list of them beside its page count).
 */
class HomePageItem {
}
