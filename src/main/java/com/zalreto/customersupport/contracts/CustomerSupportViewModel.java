package com.zalreto.customersupport.contracts;

import android.util.Pair;

import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.utilities.ErrorInfo;

import rx.subjects.PublishSubject;

/**
 * Contract the customer support screens observe: topic and order selections arrive as streams and
 * user input goes back through selectTopic and submitMessage.
 */
public interface CustomerSupportViewModel {

    /**
     * Emits the selected order together with two strings wrapped in ErrorInfo.
     */
    PublishSubject<ErrorInfo<String, String, CustomerSupportOrdersData.LiteOrderDetail>> getSelectionStream();

    // Customer Selected Topic Id
    String getTopicId();

    /**
     * Stream of the topic the customer picks; getTopicId returns its id.
     */
    PublishSubject<CustomerSupportLandingWrapper.Topics> getTopicStream();

    /**
     * Get the stream of orders
     *
     * @return the order stream
     */
    PublishSubject<CustomerSupportOrdersData.LiteOrderDetail> getOrderStream();

    /**
     * Select the Customer Support Topic
     *
     * @param mTopicId current selected topic ID by customer
     */
    void selectTopic(String mTopicId);

    /**
     * Submit Customer Message String
     *
     * @param mMessage customer message
     */
    void submitMessage(String mMessage);

    // Stream of topic and order pairs
    PublishSubject<Pair<CustomerSupportLandingWrapper.Topics, CustomerSupportOrdersData.LiteOrderDetail>> getTopicOrderStream();
}
