/*
 * JAXB binding for the ArrayOfMensagem result that both Safari operations return, holding its
 * Mensagem elements as SafariResponse objects.
 */
package com.synovio.proxy.general.promotion.safari.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMensagem", propOrder = {
        "messages"
})
public class SafariResponseWrapper {

    @XmlElement(name = "Mensagem", nillable = true)
    protected List<SafariResponse> messages;

    // Creates the list on first access, so callers get an empty list instead of null when the
    // reply had no Mensagem. The returned list is the wrapper's own, so adding to it changes the
    // wrapper. Entries may be null, since Mensagem is nillable.
    public List<SafariResponse> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

}
