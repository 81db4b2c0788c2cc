package com.welrarex.middlewareInterface.bean;

/**
 * A class to describe store information.
 */
public class StoreInfo {

    /**
     * 联系电话
     */
    private final String contactTel;

    /**
     * 联系人
     */
    private final String contactPerson;

    /**
     * 门店名
     */
    private final String storeName;

    /**
     * Create a instance of {@link StoreInfo}
     *
     * @param name   the display name of the store
     * @param person the person is responsible for the store
     * @param tel    contact phone number
     */
    public StoreInfo(String name, String person, String tel) {
        storeName = name;
        contactPerson = person;
        contactTel = tel;
    }

    /**
     * The person is responsible for the store.
     *
     * @return the name of person
     */
    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * The phone number of the store.
     *
     * @return the phone number
     */
    public String getContactTel() {
        return contactTel;
    }

    /**
     * The name of the store.
     *
     * @return the name of the store.
     */
    public String getStoreName() {
        return storeName;
    }

}
