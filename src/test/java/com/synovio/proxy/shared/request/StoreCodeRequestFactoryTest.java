package com.synovio.proxy.shared.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import org.junit.jupiter.api.Test;

class StoreCodeRequestFactoryTest {

  public static class StoreRequest implements IStoreCodeRequest {
    private String store;

    @Override
    public String getErpStoreCode() {
      return store;
    }

    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
      store = convertedStoreCode;
    }
  }

  @Test
  void objectRequestGetsTheSapStoreCode() throws Exception {
    ObjectSapStoreCodeRequestFactory<StoreRequest> factory =
        new ObjectSapStoreCodeRequestFactory<>(StoreRequest.class, new SapStoresCodesRepository());

    assertEquals("L001", factory.create("{\"store\":\"1\"}").getErpStoreCode());
    assertEquals("L003", factory.create("{\"store\":\"3\"}").getErpStoreCode());
    assertNull(factory.create("{\"store\":\"99\"}").getErpStoreCode());
  }

  @Test
  void jsonRequestGetsTheSapStoreCodeOrNull() throws Exception {
    String[] seen = new String[1];
    JsonSapStoreCodeRequestFactory factory = new JsonSapStoreCodeRequestFactory("centro", data -> {
      seen[0] = data;
      return null;
    });

    factory.create("{\"centro\":\"2\",\"pedido\":\"7\"}");
    assertEquals("{\"centro\":\"L002\",\"pedido\":\"7\"}", seen[0]);

    factory.create("{\"centro\":\"99\"}");
    assertEquals("{\"centro\":null}", seen[0]);
  }
}
