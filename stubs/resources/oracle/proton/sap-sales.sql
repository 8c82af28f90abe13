-- Test stand-in for Oracle's JDBC driver backed by H2: PROTON (default) instance, the sales the
-- capitalization and e-book counts (CapitalizationRepository, EbookRepository) sum per month.
-- tipo 'TC' = capitalization title, 'EB' = e-book.
CREATE TABLE IF NOT EXISTS ttransacao (
    id_pk NUMBER(12) PRIMARY KEY,
    tipo VARCHAR2(2),
    documento_consumidor VARCHAR2(14),
    cancelada CHAR(1) DEFAULT 'N' NOT NULL,
    data_hora_transacao_uk DATE NOT NULL
);
CREATE TABLE IF NOT EXISTS ttransacao_item (
    transacao_fk_uk NUMBER(12) NOT NULL,
    quantidade NUMBER(10, 3) NOT NULL
);
-- CPF 11122233396: this month 2 + 1 titles, 1 e-book; last month's and the cancelled sale do not count.
INSERT INTO ttransacao (id_pk, tipo, documento_consumidor, cancelada, data_hora_transacao_uk)
VALUES (5101, 'TC', '11122233396', 'N', SYSDATE);
INSERT INTO ttransacao (id_pk, tipo, documento_consumidor, cancelada, data_hora_transacao_uk)
VALUES (5102, 'TC', '11122233396', 'N', SYSDATE);
INSERT INTO ttransacao (id_pk, tipo, documento_consumidor, cancelada, data_hora_transacao_uk)
VALUES (5103, 'TC', '11122233396', 'N', ADD_MONTHS(SYSDATE, -1));
INSERT INTO ttransacao (id_pk, tipo, documento_consumidor, cancelada, data_hora_transacao_uk)
VALUES (5104, 'TC', '11122233396', 'S', SYSDATE);
INSERT INTO ttransacao (id_pk, tipo, documento_consumidor, cancelada, data_hora_transacao_uk)
VALUES (5105, 'EB', '11122233396', 'N', SYSDATE);
INSERT INTO ttransacao_item (transacao_fk_uk, quantidade)
VALUES (5101, 2);
INSERT INTO ttransacao_item (transacao_fk_uk, quantidade)
VALUES (5102, 1);
INSERT INTO ttransacao_item (transacao_fk_uk, quantidade)
VALUES (5103, 5);
INSERT INTO ttransacao_item (transacao_fk_uk, quantidade)
VALUES (5104, 4);
INSERT INTO ttransacao_item (transacao_fk_uk, quantidade)
VALUES (5105, 1);
