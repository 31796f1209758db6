package com.zalreto.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.location.data.CategoryAddressesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A backend call through the app's Dagger graph: NetworkModule's Retrofit sends it to the server
 * that the "server_url" setting names, with the app's headers and the signed-in user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    @Test
    public void apiCallGoesToTheConfiguredServerWithTheAppHeaders() throws Exception {
        UserManager.getInstance().saveLogin(Screens.signIn(), "token-1");
        BackendApplication.answer("category/addresses",
                "{\"category_addresses\":[{\"id\":5,\"tag\":\"home\",\"address\":\"12 MG Road\"}]}");

        HashMap<String, Object> query = new HashMap<>();
        query.put("category", "cabs");
        CategoryAddressesResponse response = ZalretoApplication.getInstance().component().apiService()
                .getCategoryAddresses(query).toBlocking().first();

        assertEquals("12 MG Road", response.categoryAddresses.get(0).address);
        RecordedRequest request;
        do {
            request = BackendApplication.server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("the address request reached the server", request);
        } while (!request.getPath().contains("category/addresses"));
        assertEquals("/consumers/v1/customers/me/category/addresses?category=cabs", request.getPath());
        assertEquals("token-1", request.getHeader("X-ZALRETO-AUTH"));
        assertEquals("Android", request.getHeader("X-DEVICE-TYPE"));
        assertNotNull(request.getHeader("X-APP-VERSION"));
    }
}
