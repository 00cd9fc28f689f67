/*
 * Holds one navigation-site entry parsed from the server reply, tied to the WebsiteUpdate that
 * created it.
 */
package com.eltera.update;

class WebsiteBean {
    public int id;
    public String name;
    public String ic;
    public String url;
    public String logo_md5;
    public String taid;
    public String nav_type;
    public int ad_type;

    final WebsiteUpdate owner;

    WebsiteBean(WebsiteUpdate update) {
        owner = update;
    }
}
