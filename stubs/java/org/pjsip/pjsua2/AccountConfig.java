// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2;

public class AccountConfig {

    public static class RegConfig {
        private String registrarUri = "";

        public void setRegistrarUri(String uri) {
            registrarUri = uri;
        }

        public String getRegistrarUri() {
            return registrarUri;
        }
    }

    public static class SipConfig {
        private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
        private final StringVector proxies = new StringVector();

        public AuthCredInfoVector getAuthCreds() {
            return authCreds;
        }

        public StringVector getProxies() {
            return proxies;
        }
    }

    private String idUri = "";
    private final RegConfig regConfig = new RegConfig();
    private final SipConfig sipConfig = new SipConfig();

    public void setIdUri(String uri) {
        idUri = uri;
    }

    public String getIdUri() {
        return idUri;
    }

    public RegConfig getRegConfig() {
        return regConfig;
    }

    public SipConfig getSipConfig() {
        return sipConfig;
    }
}
