package com.selritix.jollychic.base.app.config.model;

import android.support.annotation.NonNull;

/**
 * Mutable endpoint description with chained setters; every field except enabled stays null until
 * it is set.
 */
public class ServerConfig {
    private String host;
    /**
     * New configs start enabled; isDisabled is always the negation of isEnabled.
     */
    private boolean enabled = true;
    private byte type;
    private String path;
    private String port;
    private String scheme;
    private String subdomain;
    private String domainSuffix;
    private String apiVersion;
    private String region;
    private String pathPrefix;
    private String queryTemplate;

    public String getHost() {
        return host;
    }

    public ServerConfig setHost(@NonNull String host) {
        this.host = host;
        return this;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * 此服务是否可用
     * */
    public boolean isEnabled() {
        return enabled;
    }

    public ServerConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public byte getType() {
        return type;
    }

    public ServerConfig setType(byte type) {
        this.type = type;
        return this;
    }

    public String getPath() {
        return path;
    }

    public ServerConfig setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    public String getPort() {
        return port;
    }

    public ServerConfig setPort(@NonNull String port) {
        this.port = port;
        return this;
    }

    public String getSchemePrefix() {
        return scheme + "://";
    }

    public ServerConfig setScheme(@NonNull String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public ServerConfig setSubdomain(@NonNull String subdomain) {
        this.subdomain = subdomain;
        return this;
    }

    public String getDomainSuffix() {
        return domainSuffix;
    }

    public ServerConfig setDomainSuffix(@NonNull String domainSuffix) {
        this.domainSuffix = domainSuffix;
        return this;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public ServerConfig setApiVersion(@NonNull String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public ServerConfig setRegion(@NonNull String region) {
        this.region = region;
        return this;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public ServerConfig setPathPrefix(@NonNull String pathPrefix) {
        this.pathPrefix = pathPrefix;
        return this;
    }

    public String getQueryTemplate() {
        return queryTemplate;
    }

    public ServerConfig setQueryTemplate(@NonNull String queryTemplate) {
        this.queryTemplate = queryTemplate;
        return this;
    }
}
