// Stand-in for the Zenvoto push SDK (com.zenvoto, not served by any registry): the application
// code and contact field the SDK registers under; changeApplicationCode switches both and drops the
// contact, as a new application code means a new registration.
package com.zenvoto.config;

import android.app.Application;

import com.zenvoto.Zenvoto;

public final class ZenvotoConfig {

    private final Application application;
    private String applicationCode;
    private int contactFieldId;

    private ZenvotoConfig(Application application, String applicationCode, int contactFieldId) {
        this.application = application;
        this.applicationCode = applicationCode;
        this.contactFieldId = contactFieldId;
    }

    public Application getApplication() {
        return application;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public int getContactFieldId() {
        return contactFieldId;
    }

    public void changeApplicationCode(String applicationCode, int contactFieldId) {
        this.applicationCode = applicationCode;
        this.contactFieldId = contactFieldId;
        Zenvoto.clearContact();
    }

    public static final class Builder {
        private Application application;
        private String applicationCode;
        private int contactFieldId;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder mobileEngageApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder contactFieldId(int contactFieldId) {
            this.contactFieldId = contactFieldId;
            return this;
        }

        public ZenvotoConfig build() {
            if (application == null) {
                throw new IllegalArgumentException("application must be set");
            }
            return new ZenvotoConfig(application, applicationCode, contactFieldId);
        }
    }
}
