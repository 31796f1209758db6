package com.library.zomato.ordering.order;

/**
 * One row of the subzone search of the add-address form (the form keeps a list of them).
 */
class SubzoneItem {
}
