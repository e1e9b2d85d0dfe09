/*
 * Collects the four qualification image objects together with the audit state, an invoice id and
 * an upload marker. All fields are package-private with plain accessors and start as null.
 */
package com.android.bsch.lhproject.model;

public class QualificationCertificationSearchModel {
    BusinessImage business_image;//营业执照副本
    CertificateImage certificate_image;//一般纳税人资格证


    PermitImage permit_image;//开户银行许可证
    AttorneyImage attorney_image;//授权委托书
    /**
     * The audit codes are strings, so a check for the in-review state compares against "1"; a null
     * value matches none of the listed codes, including -1.
     */
    String audit_status;//审核状态 -1为无需审核；1为审核中；2为审核不通过；3为审核完成
    String invoice_id;//发票ID
    /**
     * status is kept apart from the four image fields; nothing here recomputes it from which
     * images are set, so it can disagree with them if only the images are updated.
     */
    String  status;//资料是否完全上传，全部上传为1

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public BusinessImage getBusiness_image() {
        return business_image;
    }

    public void setBusiness_image(BusinessImage business_image) {
        this.business_image = business_image;
    }

    public CertificateImage getCertificate_image() {
        return certificate_image;
    }

    public void setCertificate_image(CertificateImage certificate_image) {
        this.certificate_image = certificate_image;
    }

    public PermitImage getPermit_image() {
        return permit_image;
    }

    public void setPermit_image(PermitImage permit_image) {
        this.permit_image = permit_image;
    }

    public AttorneyImage getAttorney_image() {
        return attorney_image;
    }

    public void setAttorney_image(AttorneyImage attorney_image) {
        this.attorney_image = attorney_image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }
}
