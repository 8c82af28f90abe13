/*
 * Reads pre-sale orders of one unit from an Oracle database and changes their state. Listing runs
 * one UNION query over the live and history order tables and turns each row into a HeaderPreSale.
 * Fetching one order runs that query narrowed by order number, then an item query with tax data
 * and a payment query, each on its own connection, and bundles the three results. Blocking calls a
 * stored procedure and returns its text output, and confirming writes a reason into both order
 * tables in one transaction. Every method borrows a connection from the default manager and closes
 * it before returning.
 */
package com.synovio.proxy.general.presale;

import com.synovio.proxy.general.presale.data.BlockPreSaleRequest;
import com.synovio.proxy.general.presale.data.ConfirmPreSaleRequest;
import com.synovio.proxy.general.presale.data.GetPreSaleRequest;
import com.synovio.proxy.general.presale.data.GetPreSaleResponse;
import com.synovio.proxy.general.presale.data.HeaderPreSale;
import com.synovio.proxy.general.presale.data.ItemPreSale;
import com.synovio.proxy.general.presale.data.ListPreSaleRequest;
import com.synovio.proxy.general.presale.data.ReceiptPreSale;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds no per-call state beyond local variables: each public method takes its own connection, and
 * the only field is the logger.
 */
public class PreSaleRepository {

  /**
   * Unions open pre-sales of one unit from the live table (origem 'A') and the history table
   * (origem 'H') inside derived table u, so HEADERS can add an outer WHERE; the two placeholders
   * are the unit, once per branch. A row passes only with a cashier set, no cancellation reason,
   * no matching tnot_nota row (LEFT JOIN plus IS NULL acts as an anti-join) and an emission date
   * at most five days before the billing date, e.g. billing day 20 admits day 15 on. Status 'CL'
   * passes only in the live branch. Both branches must keep identical aliases, which the mappers
   * read by name.
   */
  private static final String LIST = String.join(" ",
      "SELECT", "  *", "FROM (",
      "  SELECT",
      "    pv.tped_unidade_fk_pk         AS unidade,",
      "    pv.tped_numero_pedido_pk      AS num_pedido,",
      "    pv.tped_vendedor_fk           AS vendedor_id,",
      "    v.tvnd_nome                   AS vendedor_nome,",
      "    pv.tped_data_pedido           AS data_pedido,",
      "    pv.tped_hora_pedido           AS hora_pedido,",
      "    pv.tped_valor_bruto_pedido    AS valor_bruto,",
      "    pv.tped_valor_liquido_pedido  AS valor_liq,",
      "    pv.tped_valor_total_pedido    AS valor_tot,",
      "    pv.tped_desc_geral_valor      AS desconto_geral,",
      "    pv.tped_condicao_venda_fk     AS condicao_id,",
      "    cv.tped_nome                  AS condicao_nome,",
      "    pv.tped_valor_frete           AS valor_frete,",
      "    pv.tped_transportador_fkn     AS transportador_id,",
      "    'A'                           AS origem,",
      "    pv.tped_cliente_fk            AS cliente_id,",
      "    c.tcli_nome_razao             AS cliente_nome,",
      "    c.tcli_num_documento          AS cliente_doc,",
      "    cf.tped_nome                  AS consumidor_nome,",
      "    cf.tped_num_documento         AS consumidor_doc,",
      "    cf.tped_endereco              AS consumidor_endereco,",
      "    cf.tped_bairro                AS consumidor_bairro,",
      "    cf.tped_cidade_cep_fkn        AS consumidor_cep,",
      "    ccc.tloc_nome                 AS consumidor_cidade,",
      "    ccc.tloc_uf_fk                AS consumidor_uf,",
      "    ccc.tloc_codigo_ibge          AS consumidor_ibge,",
      "    c.tcli_endereco               AS cliente_endereco,",
      "    c.tcli_numero_imovel          AS cliente_endereco_numero,",
      "    c.tcli_bairro                 AS cliente_bairro,",
      "    c.tcli_cidade_cep_fk          AS cliente_cep,",
      "    cc.tloc_nome                  AS cliente_cidade,",
      "    cc.tloc_uf_fk                 AS cliente_uf,",
      "    cc.tloc_codigo_ibge           AS cliente_ibge,",
      "    pe.tpar_descricao_fiscal_merc AS desc_fiscal,",
      "    NVL(pv.tped_obs_pedido, ' ')  AS obs_pedido",
      "  FROM tped_pedido_venda pv",
      "  INNER JOIN tvnd_vendedor v",
      "    ON v.tvnd_vendedor_pk = pv.tped_vendedor_fk",
      "  INNER JOIN tped_condicao_venda cv",
      "    ON cv.tped_condicao_venda_pk = pv.tped_condicao_venda_fk",
      "  INNER JOIN tpar_estoque pe",
      "    ON pe.tpar_unidade_fk_pk = pv.tped_unidade_fk_pk",
      "  LEFT JOIN tnot_nota n",
      "    ON n.tnot_unidade_fk_pk = pv.tped_unidade_fk_pk AND n.tnot_numero_pedido_fkn = pv.tped_numero_pedido_pk",
      "  INNER JOIN tpar_faturamento_atacado fa",
      "    ON fa.tpar_unidade_fk_pk = pv.tped_unidade_fk_pk",
      "  INNER JOIN tcli_cliente c",
      "    ON c.tcli_cliente_pk = pv.tped_cliente_fk",
      "  INNER JOIN tloc_cidade_cep cc",
      "    ON cc.tloc_cidade_cep_pk = c.tcli_cidade_cep_fk",
      "  LEFT JOIN tped_consumidor_final cf",
      "    ON cf.tped_unidade_fk = pv.tped_unidade_fk_pk AND cf.tped_pedido_venda_uk = pv.tped_numero_pedido_pk",
      "  LEFT JOIN tloc_cidade_cep ccc",
      "    ON ccc.tloc_cidade_cep_pk = cf.tped_cidade_cep_fkn ",
      "  WHERE",
      "        pv.tped_status_pedido IN('MA', 'CL')",
      "    AND pv.tped_origem_venda <> 'AS'",
      "    AND pv.tped_natureza_movimentacao = 'VM'",
      "    AND pv.tped_tipo_venda = 'P'",
      "    AND pv.tped_caixa_fkn IS NOT NULL",
      "    AND n.tnot_nota_pk IS NULL",
      "    AND pv.tped_motivo_cancelamento IS NULL",
      "    AND pv.tped_data_emissao >= (fa.tpar_data_faturamento - 5)",
      "    AND pv.tped_unidade_fk_pk = ?",
      "  UNION ",
      "  SELECT",
      "    hv.tped_unidade_fk_pk         AS unidade,",
      "    hv.tped_numero_pedido_pk      AS num_pedido,",
      "    hv.tped_vendedor_fk           AS vendedor_id,",
      "    v.tvnd_nome                   AS vendedor_nome,",
      "    hv.tped_data_pedido           AS data_pedido,",
      "    hv.tped_hora_pedido           AS hora_pedido,",
      "    hv.tped_valor_bruto_pedido    AS valor_bruto,",
      "    hv.tped_valor_liquido_pedido  AS valor_liq,",
      "    hv.tped_valor_total_pedido    AS valor_tot,",
      "    hv.tped_desc_geral_valor      AS desconto_geral,",
      "    hv.tped_condicao_venda_fk     AS condicao_id,",
      "    cv.tped_nome                  AS condicao_nome,",
      "    hv.tped_valor_frete           AS valor_frete,",
      "    hv.tped_transportador_fkn     AS transportador_id,",
      "    'H' AS origem,",
      "    hv.tped_cliente_fk            AS cliente_id,",
      "    c.tcli_nome_razao             AS cliente_nome,",
      "    c.tcli_num_documento          AS cliente_doc,",
      "    cf.tped_nome                  AS consumidor_nome,",
      "    cf.tped_num_documento         AS consumidor_doc,",
      "    cf.tped_endereco              AS consumidor_endereco,",
      "    cf.tped_bairro                AS consumidor_bairro,",
      "    cf.tped_cidade_cep_fkn        AS consumidor_cep,",
      "    ccc.tloc_nome                 AS consumidor_cidade,",
      "    ccc.tloc_uf_fk                AS consumidor_uf,",
      "    ccc.tloc_codigo_ibge          AS consumidor_ibge,",
      "    c.tcli_endereco               AS cliente_endereco,",
      "    c.tcli_numero_imovel          AS cliente_endereco_numero,",
      "    c.tcli_bairro                 AS cliente_bairro,",
      "    c.tcli_cidade_cep_fk          AS cliente_cep,",
      "    cc.tloc_nome                  AS cliente_cidade,",
      "    cc.tloc_uf_fk                 AS cliente_uf,",
      "    cc.tloc_codigo_ibge           AS cliente_ibge,",
      "    pe.tpar_descricao_fiscal_merc AS desc_fiscal,",
      "    NVL(hv.tped_obs_pedido, ' ')  AS obs_pedido",
      "  FROM tped_historico_venda hv",
      "  INNER JOIN tvnd_vendedor v",
      "    ON v.tvnd_vendedor_pk = hv.tped_vendedor_fk",
      "  INNER JOIN tped_condicao_venda cv",
      "    ON cv.tped_condicao_venda_pk = hv.tped_condicao_venda_fk",
      "  INNER JOIN tpar_estoque pe",
      "    ON pe.tpar_unidade_fk_pk = hv.tped_unidade_fk_pk",
      "  LEFT JOIN tnot_nota n",
      "    ON n.tnot_unidade_fk_pk = hv.tped_unidade_fk_pk AND n.tnot_numero_pedido_fkn = hv.tped_numero_pedido_pk",
      "  INNER JOIN tpar_faturamento_atacado fa",
      "    ON fa.tpar_unidade_fk_pk = hv.tped_unidade_fk_pk",
      "  INNER JOIN tcli_cliente c",
      "    ON c.tcli_cliente_pk = hv.tped_cliente_fk",
      "  INNER JOIN tloc_cidade_cep cc",
      "    ON cc.tloc_cidade_cep_pk = c.tcli_cidade_cep_fk",
      "  LEFT JOIN tped_consumidor_final cf",
      "    ON cf.tped_unidade_fk = hv.tped_unidade_fk_pk AND cf.tped_pedido_venda_uk = hv.tped_numero_pedido_pk",
      "  LEFT JOIN tloc_cidade_cep ccc",
      "    ON ccc.tloc_cidade_cep_pk = cf.tped_cidade_cep_fkn ",
      "  WHERE",
      "        hv.tped_status_pedido = 'MA'",
      "    AND hv.tped_origem_venda <> 'AS'",
      "    AND hv.tped_natureza_movimentacao = 'VM'",
      "    AND hv.tped_tipo_venda = 'P'",
      "    AND hv.tped_caixa_fkn IS NOT NULL",
      "    AND n.tnot_nota_pk IS NULL",
      "    AND hv.tped_motivo_cancelamento IS NULL",
      "    AND hv.tped_data_emissao >= (fa.tpar_data_faturamento - 5)",
      "    AND hv.tped_unidade_fk_pk = ?", ") u");

  /**
   * Appends a filter on the derived table u, so the unit binds positions 1 and 2 and the order
   * binds 3. Because origem differs per branch, an order that passes the filters in both tables
   * yields two rows instead of being merged by UNION.
   */
  private static final String HEADERS = String.join(" ", LIST,
      "WHERE num_pedido = ?");

  /**
   * Loads the lines of one order with tax data; the inner UNION reads both item tables with
   * placeholders order, unit, order, unit, unlike LIST. UNION takes column names from its first
   * branch, so the empty column is read as codigo_unico_xml_nfe_atv. The outer INNER JOINs drop a
   * line lacking stock, group, subgroup or unit city, while the LEFT JOINs to the ICMS rate
   * (origin and destination both the unit's state) and operation nature leave those columns null.
   * The und_fisica_xml_nfe subquery must match at most one row or the query fails; output is
   * sorted by seq.
   */
  private static final String ITEMS = String.join(" ",
      "SELECT", "  v.*,",
      "  fcad_dev_dados_merc(v.unidade, v.cod_pri, v.cod_sec, 1) AS nome_unico_xml_nfe,",
      "  (",
      "    SELECT x.tmer_unidade_fisica_xml", "    FROM tmer_codigo_unico_xml_nfe x", "    WHERE ",
      "          x.tmer_codigo_pri_fk_pk = v.cod_pri",
      "      AND x.tmer_qtde_emb_venda_pk = v.qtde_embalagem",
      "      AND x.tmer_unidade_fisica_fk_pk = v.und_fisica",
      "  ) AS und_fisica_xml_nfe,",
      "  fcad_dev_dados_merc(v.unidade, v.cod_pri, v.cod_sec, 2) AS informacao_adicional,",
      "  e.tmer_percent_pis AS aliquota_pis,",
      "  e.tmer_percent_cofins AS aliquota_cofins,",
      "  m.tmer_codigo_ncm_fkn AS ncm,",
      "  e.tmer_grupo_icms_saida_fk AS grupo_saida,",
      "  ai.tbas_aliquota_icms_normal AS aliquota_icms,",
      "  ai.tbas_situacao_tributaria AS st,",
      "  ai.tbas_codigo_tributacao AS cst,",
      "  ai.tbas_cod_natureza_interno_fk AS cod_nat_interno,",
      "  ai.tbas_origem_mercadoria AS origem_produto,",
      "  no.tbas_codigo_fiscal AS cfop,",
      "  ai.tbas_csosn AS csosn,",
      "  cc.tloc_codigo_ibge AS codigo_ibge,",
      "  m.tmer_codigo_cest_fkn AS cest,",
      "  ai.tbas_reducao_base_normal AS percent_reducao_base,",
      "  e.tmer_versao_ibpt AS versao_ibpt,",
      "  NVL(e.tmer_aliquota_nacional_ibpt, 0) AS aliquota_ibpt,",
      "  NVL(e.tmer_aliquota_nacional_ibpt, 0) AS aliquota_nacional,",
      "  NVL(e.tmer_aliquota_estadual_ibpt, 0) AS aliquota_estadual,",
      "  e.tmer_cst_pis AS cst_pis,",
      "  e.tmer_cst_cofins AS cst_cofins,",
      "  ai.tbas_percent_fundo_pobreza AS percent_fcp",
      "FROM (", "  SELECT ",
      "    i.tped_unidade_fk_pk AS unidade,",
      "    i.tped_codigo_pri_fk_pk AS cod_pri,",
      "    i.tped_codigo_sec_fk_pk AS cod_sec,",
      "    i.tped_qtde_pedida AS qtde,",
      "    i.tped_preco_venda AS preco_venda,",
      "    i.tped_desc_valor + i.tped_desc_pedido_valor + i.tped_desc_rodape AS desc_geral_valor,",
      "    i.tped_sequencia_item_pk AS seq,",
      "    i.tped_nome_mercadoria || ' ' || i.tped_descricao_complementar AS nome_mercadoria,",
      "    i.tped_referencia_mercadoria AS referencia,",
      "    m.tmer_mercadoria_servico AS tipo,",
      "    m.tmer_unidade_fisica_fk AS und_fisica,",
      "    m.tmer_qtde_emb_venda AS qtde_embalagem,",
      "    NVL(m.tmer_codigo_barras_ukn, m.tmer_codigo_barras_dun_ukn) AS codigo_barras,",
      "    m.tmer_tipo_env_gtin AS tipo_env_gtin,",
      "    i.tped_valor_frete AS valor_frete,",
      "    ''                 AS codigo_unico_xml_nfe_atv",
      "  FROM tped_pedido_venda_item i",
      "  INNER JOIN tmer_estoque e",
      "    ON e.tmer_unidade_fk_pk = i.tped_unidade_fk_pk ",
      "    AND e.tmer_codigo_pri_fk_pk = i.tped_codigo_pri_fk_pk ",
      "    AND e.tmer_codigo_sec_fk_pk = i.tped_codigo_sec_fk_pk",
      "  INNER JOIN tmer_mercadoria m",
      "    ON m.tmer_codigo_pri_pk = e.tmer_codigo_pri_fk_pk ",
      "    AND m.tmer_codigo_sec_pk = e.tmer_codigo_sec_fk_pk",
      "  WHERE i.tped_numero_pedido_fk_pk = ? AND i.tped_unidade_fk_pk = ?",
      "  UNION",
      "  SELECT ",
      "    i.tped_unidade_fk_pk AS unidade,",
      "    i.tped_codigo_pri_fk_pk AS cod_pri,",
      "    i.tped_codigo_sec_fk_pk AS cod_sec,",
      "    i.tped_qtde_pedida AS qtde,",
      "    i.tped_preco_venda AS preco_venda,",
      "    i.tped_desc_valor + i.tped_desc_pedido_valor + i.tped_desc_rodape AS desc_geral_valor,",
      "    i.tped_sequencia_item_pk AS seq,",
      "    i.tped_nome_mercadoria || ' ' || i.tped_descricao_complementar AS nome_mercadoria,",
      "    i.tped_referencia_mercadoria AS referencia,",
      "    m.tmer_mercadoria_servico AS tipo,",
      "    m.tmer_unidade_fisica_fk AS und_fisica,",
      "    m.tmer_qtde_emb_venda AS qtde_embalagem,",
      "    nvl(m.tmer_codigo_barras_ukn, m.tmer_codigo_barras_dun_ukn) AS codigo_barras,",
      "    m.tmer_tipo_env_gtin AS tipo_env_gtin,",
      "    i.tped_valor_frete AS valor_frete,",
      "    ''                 AS tmer_codigo_unico_xml_nfe_atv",
      "  FROM tped_historico_venda_item i",
      "  INNER JOIN tmer_estoque e",
      "    ON e.tmer_unidade_fk_pk = i.tped_unidade_fk_pk ",
      "    AND e.tmer_codigo_pri_fk_pk = i.tped_codigo_pri_fk_pk",
      "    AND e.tmer_codigo_sec_fk_pk = i.tped_codigo_sec_fk_pk",
      "  INNER JOIN tmer_mercadoria m",
      "    ON m.tmer_codigo_pri_pk = e.tmer_codigo_pri_fk_pk AND m.tmer_codigo_sec_pk = e.tmer_codigo_sec_fk_pk",
      "  WHERE i.tped_numero_pedido_fk_pk = ? AND i.tped_unidade_fk_pk = ?", ") v",
      "INNER JOIN tmer_mercadoria m",
      "  ON  m.tmer_codigo_pri_pk = v.cod_pri AND m.tmer_codigo_sec_pk = v.cod_sec",
      "INNER JOIN tmer_estoque e",
      "  ON  e.tmer_codigo_pri_fk_pk = m.tmer_codigo_pri_pk",
      "  AND e.tmer_codigo_sec_fk_pk = m.tmer_codigo_sec_pk",
      "  AND e.tmer_unidade_fk_pk = v.unidade",
      "INNER JOIN tmer_grupo_mercadoria gm",
      "  ON gm.tmer_grupo_mercadoria_pk = m.tmer_grupo_mercadoria_fk",
      "INNER JOIN tmer_subgrupo_mercadoria sm",
      "  ON sm.tmer_subgrupo_mercadoria_pk = m.tmer_subgrupo_mercadoria_fk",
      "INNER JOIN tund_unidade u",
      "  ON u.tund_unidade_pk = e.tmer_unidade_fk_pk",
      "INNER JOIN tloc_cidade_cep cc",
      "  ON cc.tloc_cidade_cep_pk = u.tund_cidade_cep_fk",
      "LEFT JOIN tbas_aliquota_icms ai",
      "  ON  ai.tbas_unidade_fk_pk = e.tmer_unidade_fk_pk",
      "  AND ai.tbas_uf_origem_fk_pk = cc.tloc_uf_fk",
      "  AND ai.tbas_uf_destino_fk_pk = cc.tloc_uf_fk",
      "  AND ai.tbas_grupo_icms_fk_pk = e.tmer_grupo_icms_saida_fk",
      "  AND ai.tbas_classificacao_fiscal_pk = 'EC'",
      "  AND ai.tbas_tipo_movimentacao_pk = 'VM'",
      "LEFT JOIN tbas_natureza_operacao no",
      "  ON  no.tbas_codigo_interno_pk = ai.tbas_cod_natureza_interno_fk",
      "  AND no.tbas_unidade_fk_pk = ai.tbas_unidade_fk_pk",
      "ORDER BY v.seq");

  /**
   * Reads the payments recorded for one order: non-cancelled cash movements of the unit,
   * placeholders unit then order, joined by LEFT JOIN to their receipt lines and card data. A
   * movement without receipt lines still yields one row whose receipt columns are null, and a
   * receipt without a card gives a null tipo_cartao.
   */
  private static final String RECEITPS = String.join(" ",
      "SELECT",
      "  r.tcxa_unidade_fk_pk          AS unidade,",
      "  r.tcxa_sequencia_fk_pk        AS seq,",
      "  r.tcxa_codigo_recebimento_pk  AS codigo,",
      "  r.tcxa_qtde_parcelas          AS parcelas,",
      "  r.tcxa_vencimento             AS vencimento,",
      "  r.tcxa_valor                  AS valor,",
      "  r.tcxa_banco                  AS banco,",
      "  r.tcxa_agencia                AS agencia,",
      "  r.tcxa_conta                  AS conta,",
      "  r.tcxa_nome_terceiro          AS nome_terceiro,",
      "  r.tcxa_observacao             AS observacao,",
      "  r.tcxa_nominal_cheque         AS nominal_cheque,",
      "  r.tcxa_cartao_credito_fkn     AS cartao_id,",
      "  r.tcxa_troca_fkn              AS troca_id,",
      "  r.tcxa_valor_juros            AS juros,",
      "  r.tcxa_tef_nsu_sitef          AS nsu_sitef,",
      "  m.tcxa_data_movimento         AS data_movimento,",
      "  m.tcxa_hora_movimento         AS hora_movimento,",
      "  m.tcxa_saldo_pedido_utilizado AS saldo_pedido_utilizado,",
      "  m.tcxa_pedido_origem_saldo    AS pedido_origem_saldo,",
      "  r.tcxa_numero                 AS numero,",
      "  c.ttes_debito_credito_ambos   AS tipo_cartao",
      "FROM",
      "  tcxa_movimentacao m",
      "LEFT JOIN tcxa_movimentacao_rec r",
      "  ON r.tcxa_unidade_fk_pk = m.tcxa_unidade_fk_pk AND r.tcxa_sequencia_fk_pk = m.tcxa_sequencia_pk",
      "LEFT JOIN ttes_cartao_credito c",
      "  ON r.tcxa_unidade_fk_pk = c.ttes_unidade_fk_pk AND r.tcxa_cartao_credito_fkn = c.ttes_cartao_credito_pk",
      "WHERE",
      "      m.tcxa_cancelado = 'N' ",
      "  AND m.tcxa_unidade_fk_pk = ?",
      "  AND m.tcxa_numero_pedido = ?");

  /**
   * JDBC call escape for the procedure: positions 1 to 5 take unit, order, user, origin and the
   * request's bloqueio value as bound in block, and position 6 is a VARCHAR output.
   */
  private static final String BLOCK = "{CALL pfat_bloquei0_pedido_venda(?,?,?,?,?,?)}";

  // The reason, unit and order are bound as parameters.
  private static final String CONFIRM_ONE = String.join(" ",
      "UPDATE tped_pedido_venda",
      "SET tped_motivo_cancelamento = ?",
      "WHERE tped_unidade_fk_pk = ? AND tped_numero_pedido_pk = ?");

  /**
   * Same change as CONFIRM_ONE applied to the history table; confirm runs both, so the reason
   * lands on the order in whichever table holds it.
   */
  private static final String CONFIRM_TWO = String.join(" ",
      "UPDATE tped_historico_venda",
      "SET tped_motivo_cancelamento = ?",
      "WHERE tped_unidade_fk_pk = ? AND tped_numero_pedido_pk = ?");

  /**
   * Named after the runtime class; used only for the debug trace at the start of each public
   * method.
   */
  private final Logger logger = LogManager.getLogger(getClass());

  /**
   * Returns a raw Collection of HeaderPreSale, one per open pre-sale of the unit, or an empty
   * collection when no order passes LIST's filters.
   */
  public Collection list(final ListPreSaleRequest request) throws Exception {
    logger.debug("Obtendo a lista de pré-vendas para a unidade {}.", request.getUnidade());
    // Try-with-resources closes the statement and then the connection, and only after the mapper
    // has consumed every row.
    try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (final PreparedStatement st = con.prepareStatement(LIST)) {
        // The same unit fills both UNION branches; leaving either position unset makes
        // executeQuery throw an SQLException.
        st.setObject(1, request.getUnidade());
        st.setObject(2, request.getUnidade());
        // The ResultSet is closed together with its statement, so it must be fully read inside
        // this block, which the mapper call below does.
        final ResultSet rawPreSaleList = st.executeQuery();
        return toListPreSaleResponse(rawPreSaleList);
      }
    }
  }

  /**
   * Advances the cursor to the end and builds one HeaderPreSale per row, reading every column as a
   * String in the same positional order used by toHeaderPreSale.
   */
  private Collection toListPreSaleResponse(final ResultSet rawPreSaleList) throws Exception {
    final Collection listPreSale = new ArrayList();
    while (rawPreSaleList.next()) {
      // getString returns null for SQL NULL, so the consumer fields are null whenever no
      // final-consumer row was joined for the order.
      listPreSale.add(new HeaderPreSale(
          rawPreSaleList.getString("unidade"),
          rawPreSaleList.getString("num_pedido"),
          rawPreSaleList.getString("vendedor_id"),
          rawPreSaleList.getString("vendedor_nome"),
          rawPreSaleList.getString("data_pedido"),
          rawPreSaleList.getString("hora_pedido"),
          rawPreSaleList.getString("valor_bruto"),
          rawPreSaleList.getString("valor_liq"),
          rawPreSaleList.getString("valor_tot"),
          rawPreSaleList.getString("desconto_geral"),
          rawPreSaleList.getString("condicao_id"),
          rawPreSaleList.getString("condicao_nome"),
          rawPreSaleList.getString("valor_frete"),
          rawPreSaleList.getString("transportador_id"),
          rawPreSaleList.getString("origem"),
          rawPreSaleList.getString("cliente_id"),
          rawPreSaleList.getString("cliente_nome"),
          rawPreSaleList.getString("cliente_doc"),
          rawPreSaleList.getString("consumidor_nome"),
          rawPreSaleList.getString("consumidor_doc"),
          rawPreSaleList.getString("consumidor_endereco"),
          rawPreSaleList.getString("consumidor_bairro"),
          rawPreSaleList.getString("consumidor_cep"),
          rawPreSaleList.getString("consumidor_cidade"),
          rawPreSaleList.getString("consumidor_uf"),
          rawPreSaleList.getString("consumidor_ibge"),
          rawPreSaleList.getString("cliente_endereco"),
          rawPreSaleList.getString("cliente_endereco_numero"),
          rawPreSaleList.getString("cliente_bairro"),
          rawPreSaleList.getString("cliente_cep"),
          rawPreSaleList.getString("cliente_cidade"),
          rawPreSaleList.getString("cliente_uf"),
          rawPreSaleList.getString("cliente_ibge"),
          rawPreSaleList.getString("desc_fiscal"),
          rawPreSaleList.getString("obs_pedido")));
    }
    return listPreSale;
  }

  /**
   * Assembles one pre-sale from three reads: header, items, receipts. Each read opens its own
   * connection, so the three results do not share a transaction and can reflect changes made
   * between them.
   */
  public GetPreSaleResponse get(final GetPreSaleRequest request) throws Exception {
    logger.debug("Obtendo a pré-venda {}.", request.getPedido());
    // Runs first: an order that LIST's filters exclude throws here, before the items and receipts
    // are queried.
    final HeaderPreSale headerPreSale = getHeader(request);
    final Collection itemsPreSale = getItems(request);
    final Collection receiptsPreSale = getReceipts(request);
    // The items and receipts collections may be empty even though a header was found.
    return new GetPreSaleResponse(headerPreSale, itemsPreSale, receiptsPreSale);
  }

  /**
   * Binds unit, unit, order in the placeholder order of HEADERS.
   */
  private HeaderPreSale getHeader(final GetPreSaleRequest request) throws Exception {
    try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (final PreparedStatement st = con.prepareStatement(HEADERS)) {
        st.setObject(1, request.getUnidade());
        st.setObject(2, request.getUnidade());
        st.setObject(3, request.getPedido());
        // The rows are mapped before the statement closes, which would also close this ResultSet.
        final ResultSet rawHeader = st.executeQuery();
        return toHeaderPreSale(rawHeader);
      }
    }
  }

  /**
   * Maps only the first row; a second row, such as the same order from the other origem, is
   * ignored.
   */
  private HeaderPreSale toHeaderPreSale(final ResultSet rawHeader) throws Exception {
    if (rawHeader.next()) {
      return new HeaderPreSale(
          rawHeader.getString("unidade"),
          rawHeader.getString("num_pedido"),
          rawHeader.getString("vendedor_id"),
          rawHeader.getString("vendedor_nome"),
          rawHeader.getString("data_pedido"),
          rawHeader.getString("hora_pedido"),
          rawHeader.getString("valor_bruto"),
          rawHeader.getString("valor_liq"),
          rawHeader.getString("valor_tot"),
          rawHeader.getString("desconto_geral"),
          rawHeader.getString("condicao_id"),
          rawHeader.getString("condicao_nome"),
          rawHeader.getString("valor_frete"),
          rawHeader.getString("transportador_id"),
          rawHeader.getString("origem"),
          rawHeader.getString("cliente_id"),
          rawHeader.getString("cliente_nome"),
          rawHeader.getString("cliente_doc"),
          rawHeader.getString("consumidor_nome"),
          rawHeader.getString("consumidor_doc"),
          rawHeader.getString("consumidor_endereco"),
          rawHeader.getString("consumidor_bairro"),
          rawHeader.getString("consumidor_cep"),
          rawHeader.getString("consumidor_cidade"),
          rawHeader.getString("consumidor_uf"),
          rawHeader.getString("consumidor_ibge"),
          rawHeader.getString("cliente_endereco"),
          rawHeader.getString("cliente_endereco_numero"),
          rawHeader.getString("cliente_bairro"),
          rawHeader.getString("cliente_cep"),
          rawHeader.getString("cliente_cidade"),
          rawHeader.getString("cliente_uf"),
          rawHeader.getString("cliente_ibge"),
          rawHeader.getString("desc_fiscal"),
          rawHeader.getString("obs_pedido"));

    } else {
      // No row means the order is unknown for the unit or fails LIST's filters; the caller
      // receives a plain Exception carrying this message.
      throw new Exception("Pedido não encontrado!");
    }
  }

  /**
   * Binds order and unit twice, once per UNION branch of ITEMS, following that query's order, unit
   * placeholder order.
   */
  private Collection getItems(final GetPreSaleRequest request) throws Exception {
    try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (final PreparedStatement st = con.prepareStatement(ITEMS)) {
        st.setObject(1, request.getPedido());
        st.setObject(2, request.getUnidade());
        st.setObject(3, request.getPedido());
        st.setObject(4, request.getUnidade());
        // Mapping happens inside the try so every row is read before the statement and connection
        // close.
        final ResultSet rawItems = st.executeQuery();
        return toItemsPreSale(rawItems);
      }
    }
  }

  /**
   * Builds one ItemPreSale per row; the ArrayList keeps the seq order set by the query's ORDER BY,
   * and an order without lines yields an empty collection.
   */
  private Collection toItemsPreSale(final ResultSet rawItems) throws Exception {
    final Collection itemsPreSale = new ArrayList();
    while (rawItems.next()) {
      // All values, including numeric rates and quantities, are read as Strings; null tax columns
      // stay null when no ICMS rate row matched.
      itemsPreSale.add(new ItemPreSale(
          rawItems.getString("unidade"),
          rawItems.getString("cod_pri"),
          rawItems.getString("cod_sec"),
          rawItems.getString("qtde"),
          rawItems.getString("preco_venda"),
          rawItems.getString("desc_geral_valor"),
          rawItems.getString("seq"),
          rawItems.getString("nome_mercadoria"),
          rawItems.getString("referencia"),
          rawItems.getString("tipo"),
          rawItems.getString("und_fisica"),
          rawItems.getString("qtde_embalagem"),
          rawItems.getString("codigo_barras"),
          rawItems.getString("tipo_env_gtin"),
          rawItems.getString("valor_frete"),
          rawItems.getString("codigo_unico_xml_nfe_atv"),
          rawItems.getString("nome_unico_xml_nfe"),
          rawItems.getString("und_fisica_xml_nfe"),
          rawItems.getString("informacao_adicional"),
          rawItems.getString("aliquota_pis"),
          rawItems.getString("aliquota_cofins"),
          rawItems.getString("ncm"),
          rawItems.getString("grupo_saida"),
          rawItems.getString("aliquota_icms"),
          rawItems.getString("st"),
          rawItems.getString("cst"),
          rawItems.getString("cod_nat_interno"),
          rawItems.getString("origem_produto"),
          rawItems.getString("cfop"),
          rawItems.getString("csosn"),
          rawItems.getString("codigo_ibge"),
          rawItems.getString("cest"),
          rawItems.getString("percent_reducao_base"),
          rawItems.getString("versao_ibpt"),
          rawItems.getString("aliquota_ibpt"),
          rawItems.getString("aliquota_nacional"),
          rawItems.getString("aliquota_estadual"),
          rawItems.getString("cst_pis"),
          rawItems.getString("cst_cofins"),
          rawItems.getString("percent_fcp")));
    }
    return itemsPreSale;
  }

  /**
   * Binds unit then order, matching the placeholder order of RECEITPS, which is the reverse of
   * ITEMS.
   */
  private Collection getReceipts(final GetPreSaleRequest request) throws Exception {
    try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (final PreparedStatement st = con.prepareStatement(RECEITPS)) {
        st.setObject(1, request.getUnidade());
        st.setObject(2, request.getPedido());
        // The rows are consumed by the mapper before the statement closes.
        final ResultSet rawReceipts = st.executeQuery();
        return toReceiptsPreSale(rawReceipts);
      }
    }
  }

  /**
   * Builds one ReceiptPreSale per movement and receipt row, so a movement with several receipt
   * lines contributes several entries; no movements yield an empty collection.
   */
  private Collection toReceiptsPreSale(final ResultSet rawReceipts) throws Exception {
    final Collection preSaleRecepits = new ArrayList();
    while (rawReceipts.next()) {
      preSaleRecepits.add(new ReceiptPreSale(
          rawReceipts.getString("unidade"),
          rawReceipts.getString("seq"),
          rawReceipts.getString("codigo"),
          rawReceipts.getString("parcelas"),
          rawReceipts.getString("vencimento"),
          rawReceipts.getString("valor"),
          rawReceipts.getString("banco"),
          rawReceipts.getString("agencia"),
          rawReceipts.getString("conta"),
          rawReceipts.getString("nome_terceiro"),
          rawReceipts.getString("observacao"),
          rawReceipts.getString("nominal_cheque"),
          rawReceipts.getString("cartao_id"),
          rawReceipts.getString("troca_id"),
          rawReceipts.getString("juros"),
          rawReceipts.getString("nsu_sitef"),
          rawReceipts.getString("data_movimento"),
          rawReceipts.getString("hora_movimento"),
          rawReceipts.getString("saldo_pedido_utilizado"),
          rawReceipts.getString("pedido_origem_saldo"),
          rawReceipts.getString("numero"),
          rawReceipts.getString("tipo_cartao")));
    }
    return preSaleRecepits;
  }

  /**
   * Runs the block procedure for one order and returns its output text, or an empty string when
   * the output is null.
   */
  public String block(final BlockPreSaleRequest request) throws Exception {
    logger.debug("Realizando o bloqueio da prevenda {} (PFAT_BLOQUEI0_PEDIDO_VENDA).", request.getPedido());
    try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (final CallableStatement cs = con.prepareCall(BLOCK)) {
        // Positions follow the call string in BLOCK; unit, order and user are bound with setInt
        // and origin and block value as strings.
        cs.setInt(1, request.getUnidade());
        cs.setInt(2, request.getPedido());
        cs.setInt(3, request.getUsuario());
        cs.setString(4, request.getOrigem());
        cs.setString(5, request.getBloqueio());
        // The output must be registered before execute, otherwise getObject(6) cannot read it
        // afterwards.
        cs.registerOutParameter(6, java.sql.Types.VARCHAR);
        cs.execute();
        // A null output is turned into the empty string, so callers never receive null from this
        // method.
        return Objects.isNull(cs.getObject(6)) ? "" : cs.getObject(6).toString();
      }
    }
  }

  /**
   * Writes the request's reason into the live and history order rows of the unit, both or neither.
   */
  public void confirm(final ConfirmPreSaleRequest request) throws Exception {
    logger.debug("Confirmando a pré-venda {}.", request.getPedido());
    try (final Connection conn = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      // The connection closes after safeUpdate has committed or rolled back.
      safeUpdate(conn, request);
    }
  }

  /**
   * Turns off auto-commit so the two updates form one transaction: the commit runs only after both
   * succeed, and any failure rolls back and rethrows the original exception.
   */
  private void safeUpdate(final Connection conn, final ConfirmPreSaleRequest request) throws Exception {
    try {
      conn.setAutoCommit(false);
      // Live table first; an order that is absent here updates zero rows, which is not an error.
      update(conn, CONFIRM_ONE, request);
      // Runs regardless of how many rows CONFIRM_ONE changed, so an order kept only in the history
      // table still gets its reason.
      update(conn, CONFIRM_TWO, request);
      conn.commit();
    } catch (final Exception error) {
      // Undoes whatever ran before the failure, e.g. a successful CONFIRM_ONE when CONFIRM_TWO
      // throws.
      conn.rollback();
      // Rethrown unchanged so the caller sees the real cause; confirm's try-with-resources then
      // closes the connection.
      throw error;
    }
  }

  /**
   * Executes one confirm statement on the caller's connection, leaving commit and rollback to
   * safeUpdate; the affected-row count is discarded.
   */
  private void update(final Connection conn, final String sql, final ConfirmPreSaleRequest request) throws Exception {
    try (final PreparedStatement st = conn.prepareStatement(sql)) {
      // String.valueOf converts the reason to text before it is bound as the SET value; unit and
      // order fill the WHERE clause.
      st.setString(1, String.valueOf(request.getMotivo()));
      st.setObject(2, request.getUnidade());
      st.setObject(3, request.getPedido());
      st.executeUpdate();
    }
  }
}
