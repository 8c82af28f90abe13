-- Test stand-in for Oracle's JDBC driver backed by H2: logins accepted by the PROTON instance.
-- STUB_USERS is created by the driver before the scripts run.
INSERT INTO STUB_USERS (USERNAME, PASSWORD) VALUES ('proxy', 'proxy');
INSERT INTO STUB_USERS (USERNAME, PASSWORD) VALUES ('proxy2', 'proxy2');
