#!/usr/bin/env bash
# generate-test-resources: self-signed cert for api.example + trust store + hosts file for the
# pro-data stand-in (stubs/pro-server), so the app reaches https://api.example on this machine
set -euo pipefail
: "${TLS_DIR:?}"
KT="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p "$TLS_DIR"
if [ ! -f "$TLS_DIR/truststore.p12" ]; then
  rm -f "$TLS_DIR/server.p12" "$TLS_DIR/api.example.pem"
  "$KT" -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=api.example -ext SAN=dns:api.example \
        -keystore "$TLS_DIR/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  "$KT" -exportcert -rfc -alias api -keystore "$TLS_DIR/server.p12" -storepass changeit -file "$TLS_DIR/api.example.pem"
  "$KT" -importcert -noprompt -alias api -file "$TLS_DIR/api.example.pem" \
        -keystore "$TLS_DIR/truststore.p12" -storetype PKCS12 -storepass changeit
fi
printf '127.0.0.1 localhost api.example\n::1 localhost\n' > "$TLS_DIR/hosts"
