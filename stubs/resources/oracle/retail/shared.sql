-- Test stand-in for Oracle's JDBC driver backed by H2: RETAIL tables that several areas read,
-- with the columns all of them use; each area's script adds its own rows.
CREATE TABLE IF NOT EXISTS ttransacao (
    id_pk NUMBER(12) PRIMARY KEY,
    numero_loja_uk NUMBER(10),
    numero_transacao_uk NUMBER(10),
    numero_pdv_uk NUMBER(5),
    numero_serie_impressora_uk VARCHAR2(30),
    numero_impressora NUMBER(5),
    data_hora_transacao_uk DATE,
    tipo VARCHAR2(2),
    valor_bruto NUMBER(12,2),
    valor_liquido NUMBER(12,2),
    vendedor NUMBER(10),
    cancelada VARCHAR2(1) DEFAULT 'N',
    observacao VARCHAR2(100),
    segcel_cupom_origem NUMBER(10),
    segcel_data_origem DATE,
    doc_fidelidade VARCHAR2(14)
);
CREATE TABLE IF NOT EXISTS ttransacao_item (
    transacao_fk_uk NUMBER(12) NOT NULL,
    codigo_primario_uk NUMBER(10),
    codigo_secundario_uk NUMBER(5),
    quantidade NUMBER(12,3),
    valor_unitario NUMBER(12,2),
    ean VARCHAR2(20),
    segcel_nserie VARCHAR2(30),
    segcel_marca VARCHAR2(30),
    valor_cashback NUMBER(12,2)
);
CREATE TABLE IF NOT EXISTS tmer_mercadoria (
    tmer_codigo_pri_pk NUMBER(10) NOT NULL,
    tmer_codigo_sec_pk NUMBER(5) NOT NULL,
    tmer_nome VARCHAR2(100),
    tmer_grupo_mercadoria_fk NUMBER(6),
    tmer_codigo_barras_ukn VARCHAR2(20),
    PRIMARY KEY (tmer_codigo_pri_pk, tmer_codigo_sec_pk)
);
