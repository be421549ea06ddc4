/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization, with custom writeObject and
 * readObject methods that store and rebuild the cookie field by field. A fresh instance returns
 * the cookie given to its constructor, while a deserialized one returns the cookie rebuilt into
 * clientCookies.
 */
package com.privetec.ThreeRiverApp.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 可序列化的Cookie，用于缓存
 */
public class OkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so default serialization skips them and writeObject writes the
     * cookie's parts itself.
     */
    private final transient  Cookie cookies;
    private transient Cookie clientCookies;
    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        // After deserialization the constructor never runs, so cookies is null and the rebuilt
        // clientCookies is returned.
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }
    /**
     * Field order here must match readObject exactly, because the stream carries no names.
     */
    private void writeObject(ObjectOutputStream  out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }
    /**
     * The fields are read back in the same order they were written. Only a persistent cookie gets
     * its expiry back.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // 会话 cookie 不设过期时间，重建后仍是会话 cookie
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
                 builder = builder.name(name).value(value);
                 if (persistent) builder = builder.expiresAt(expiresAt);
                 // Restores host-only status: hostOnlyDomain matches only that exact host, while
                 // domain also matches its subdomains.
                 builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
                 builder = builder.path(path);
                                                  if (secure) builder = builder.secure();
                                                  if (httpOnly) builder = builder.httpOnly();
                   clientCookies = builder.build();
    }
}
